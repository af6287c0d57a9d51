package notice;

import android.content.Context;

import app.resources2.StringIds;
import app.selloff.DeviceUtils;

/**
 * The text of one of the legal notices shown in setup and in the legal information screens:
 * kind 0 is the diagnostic and usage data notice, kind 1 the end user licence agreement, kind 2 the
 * privacy notice shipped with the app (shown when the downloaded one can't be read). The text is the
 * notice's paragraphs, separated by blank lines; two licence clauses have a country's own form.
 */
public final class NoticeContent {
    /** The version of the licence text shipped with the app, stored when the user agrees to it. */
    public static final String EULA_VERSION = "1.0";
    /** The version of the diagnostic data notice shipped with the app. */
    public static final String DIAGNOSTIC_VERSION = "1.0";
    /** The version of the privacy notice shipped with the app. */
    public static final String PRIVACY_NOTICE_VERSION = "1.0";

    private static final int[] DIAGNOSTIC = {
            StringIds.diagnostic_and_usage_data_01, StringIds.diagnostic_and_usage_data_02,
            StringIds.diagnostic_and_usage_data_03, StringIds.diagnostic_and_usage_data_04};

    private static final int[] EULA = {
            StringIds.end_user_license_agreement_01, StringIds.end_user_license_agreement_02,
            StringIds.end_user_license_agreement_03, StringIds.end_user_license_agreement_04,
            StringIds.end_user_license_agreement_05, StringIds.end_user_license_agreement_06,
            StringIds.end_user_license_agreement_07, StringIds.end_user_license_agreement_08,
            StringIds.end_user_license_agreement_09, StringIds.end_user_license_agreement_10,
            StringIds.end_user_license_agreement_11, StringIds.end_user_license_agreement_12,
            StringIds.end_user_license_agreement_13, StringIds.end_user_license_agreement_14,
            StringIds.end_user_license_agreement_15, StringIds.end_user_license_agreement_16,
            StringIds.end_user_license_agreement_17, StringIds.end_user_license_agreement_18,
            StringIds.end_user_license_agreement_19, StringIds.end_user_license_agreement_20,
            StringIds.end_user_license_agreement_21, StringIds.end_user_license_agreement_22,
            StringIds.end_user_license_agreement_23, StringIds.end_user_license_agreement_24,
            StringIds.end_user_license_agreement_25, StringIds.end_user_license_agreement_26,
            StringIds.end_user_license_agreement_27};

    private static final int[] PRIVACY_NOTICE = {StringIds.desc_privacy_notice};

    public final int kind;

    public NoticeContent(int kind) {
        this.kind = kind;
    }

    public String getVersion() {
        return this.kind == 1 ? EULA_VERSION : this.kind == 2 ? PRIVACY_NOTICE_VERSION : DIAGNOSTIC_VERSION;
    }

    @Override
    public String toString() {
        Context context = DeviceUtils.appContext();
        String country = DeviceUtils.getCountryCode();
        StringBuilder text = new StringBuilder();
        for (int id : this.kind == 1 ? EULA : this.kind == 2 ? PRIVACY_NOTICE : DIAGNOSTIC) {
            // Clause 22 has its own form in Japan.
            if (id == StringIds.end_user_license_agreement_22 && "JP".equalsIgnoreCase(country)) {
                id = StringIds.end_user_license_agreement_22_jp;
            }
            append(text, context.getString(id));
        }
        if (this.kind == 1) {
            append(text, context.getString("US".equalsIgnoreCase(country)
                    ? StringIds.end_user_license_agreement_28_us : StringIds.end_user_license_agreement_28_global));
        }
        return text.toString();
    }

    private static void append(StringBuilder text, String paragraph) {
        if (text.length() > 0) {
            text.append("\n\n");
        }
        text.append(paragraph);
    }
}
