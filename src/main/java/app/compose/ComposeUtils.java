package app.compose;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.selloff.DeviceUtils;
import app.setup.TermsView;
import app.setup.terms.ChinaTermsImpl;
import app.setup.terms.TermsAndConditionsImplAbstract;
import app.setup.terms.TermsAndConditionsStep;
import app.setup.terms.TermsEulaPrivacyImpl;
import app.setup.terms.TermsGeneralImpl;

/**
 * Picks the terms step of the setup wizard for the phone's region: the Chinese items (age and
 * personal information) in China, the three-row step in the United States, the GDPR texts in the
 * European Economic Area, the Turkish texts in Turkey, and elsewhere the licence and privacy
 * notice with optional diagnostic data.
 */
public final class ComposeUtils {
    private static final String TAG = "Piano_TermsAndConditionsFragment";

    /** ISO country codes of the European Economic Area, the United Kingdom and Switzerland. */
    private static final Set<String> GDPR_COUNTRIES = new HashSet<>(Arrays.asList(
            "at", "be", "bg", "hr", "cy", "cz", "dk", "ee", "fi", "fr", "de", "gr", "hu", "ie", "it",
            "lv", "lt", "lu", "mt", "nl", "pl", "pt", "ro", "sk", "si", "es", "se", "is", "li", "no",
            "gb", "ch"));

    private ComposeUtils() {
    }

    /** The terms step for this phone's region, shown by the terms fragment (the TermsView). */
    public static TermsAndConditionsImplAbstract createTermsImpl(Activity activity, TermsView termsView) {
        String country = countryIso();
        TermsAndConditionsImplAbstract impl;
        if (DeviceUtils.isChinaRegion()) {
            impl = new ChinaTermsImpl(activity, termsView);
        } else if (DeviceUtils.usesTermsAndConditions(activity)) {
            impl = new TermsAndConditionsStep(activity, termsView);
        } else if ("tr".equals(country)) {
            impl = new TermsGeneralImpl(activity, termsView, 1);
        } else if (GDPR_COUNTRIES.contains(country)) {
            impl = new TermsGeneralImpl(activity, termsView, TermsGeneralImpl.defaultVariant);
        } else {
            impl = new TermsEulaPrivacyImpl(activity, termsView);
        }
        Log.i(TAG, "createTermsImpl() : country=" + country + ", " + impl.getClass().getSimpleName());
        return impl;
    }

    /** Cancels the app's pending scheduled job with this id, if one is queued. */
    public static void cancel(int jobId) {
        android.app.job.JobScheduler scheduler = common.AppContext.get().getSystemService(android.app.job.JobScheduler.class);
        if (scheduler != null) {
            scheduler.cancel(jobId);
        }
    }

    /** The SIM's country, or the locale's without a SIM; lower case. */
    private static String countryIso() {
        String iso = DeviceUtils.getCountryIso();
        if (iso.isEmpty()) {
            iso = DeviceUtils.getLocale().getCountry();
        }
        return iso.toLowerCase(Locale.ROOT);
    }
}
