/*
 * Runs one of nine jobs, chosen by a type code, on two stored objects. Types 0 and 1 apply an age
 * result to the ask-parent activity or fragment. A missing age asks the user to add a birth date
 * to the account. An age outside 0 to 13, with no minor status, moves setup on. Otherwise, a
 * family child account goes to the organizer password check and any other account sees an under-14
 * dialog. Types 2 to 7 and the default only forward the two objects to static callbacks of the
 * network, configuration and resource request classes.
 */
package app.setup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import common.LogUtil;

import app.receiver.AlertDialogBuilder;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.oobe.AgeVerificationUtil;
import app.ui.dialog.DialogClickListener;
import app.ui3.DialogButtonListener;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import piano.ClientIdProvider;
import kotlin.ranges.IntRange;
import routine.AdultVerifyDialogListener;
import compat.PreviewFlags;
import logging.AppLog;

import com.samsung.accessory.obsato.module.setupwizard.AskParentActivity;
import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.network.okhttp.OkHttpNetworkImpl;
import com.samsung.wearable.cloudhelper.scsp.odm.configuration.ConfigurationRequest;
import com.samsung.wearable.cloudhelper.scsp.odm.configuration.ContentInfo;
import com.samsung.wearable.cloudhelper.scsp.odm.resource.ResourceInfo;
import com.samsung.wearable.cloudhelper.scsp.odm.resource.ResourceRequest;

import java.util.function.Predicate;

public final class VerifyAgeRunnable implements Runnable {
    /**
     * Selects the case in run, and with it the casts applied to first and second.
     */
    public final int type;
    /**
     * In cases 0 and 1 this is the age as an Integer, which may be null. In the later cases it is
     * the request or network object passed as the first argument.
     */
    public final Object first;
    /**
     * In cases 0 and 1 this is the ask-parent activity or fragment. In the later cases it is the
     * payload: a Predicate, a result info, or an exception.
     */
    public final Object second;

    public VerifyAgeRunnable(Object obj, int i, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                Integer num = (Integer) obj2;
                AskParentActivity askParentActivity = (AskParentActivity) obj;
                Intrinsics.checkNotNullParameter(askParentActivity, "this$0");
                // A null age leads to the prompt to add a birth date in the account, not to any
                // age decision.
                if (num == null) {
                    boolean z = true;
                    Dialog dialog = askParentActivity.dialog;
                    // z ends up true only when a dialog exists and is already showing. In that
                    // case nothing happens, so repeated runs never stack a second copy.
                    if (dialog == null || !dialog.isShowing()) {
                        z = false;
                    }
                    if (!z) {
                        // The dialog is built once and cached on the activity for later runs. If
                        // context is null, no builder is made, the dialog stays null, and show
                        // below is skipped.
                        if (askParentActivity.dialog == null) {
                            AlertDialogBuilder alertDialogBuilder = null;
                            AskParentActivity acitviyRef = askParentActivity.context;
                            if (acitviyRef != null) {
                                alertDialogBuilder = new AlertDialogBuilder(acitviyRef);
                            }
                            if (alertDialogBuilder != null) {
                                alertDialogBuilder.setTitle(StringIds.setupwizard_confirm_age_to_continue_setup);
                                String message = askParentActivity.getString(StringIds.setupwizard_add_dob_in_sa_account);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                // Inserts the device name into the message as its single format
                                // argument.
                                String formatted = LogUtil.format(new Object[]{askParentActivity.getString(StringIds.device_name)}, 1, message, "format(...)");
                                alertDialogBuilder.params.message = formatted;
                                alertDialogBuilder.setNegativeButton(StringIds.cancel, new DialogButtonListener(10));
                                // The account button is handled by DialogClickListener type 2,
                                // bound to the activity; cancel uses DialogButtonListener type 10.
                                alertDialogBuilder.setPositiveButton(StringIds.setupwizard_go_to_samsung_account, new DialogClickListener(2, askParentActivity));
                                askParentActivity.dialog = alertDialogBuilder.create();
                            }
                        }
                        Dialog dialog2 = askParentActivity.dialog;
                        if (dialog2 != null) {
                            dialog2.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // IntRange(0, 13) includes both ends. For example, age 13 falls inside and takes
                // the child path. Age 14 falls outside and proceeds, unless getAgeStatus reports a
                // minor. Even age 30 takes the child path when the device status says minor.
                IntRange intRange = new IntRange(0, 13);
                if (!intRange.contains(num) && !DeviceUtils.isMinor(DeviceUtils.getAgeStatus())) {
                    Log.i("Piano_AskParentActivity", "verifyAge: proceedToNextStep");
                    String[] strArr = AskParentActivity.userInfoKeys;
                    // RESULT_OK with an empty intent, then finish. The terms activity started this
                    // screen with ClientIdProvider.requestCode, so it receives the result under
                    // that code.
                    askParentActivity.setResult(-1, new Intent());
                    askParentActivity.finish();
                    return;
                }
                String[] strArr2 = AskParentActivity.userInfoKeys;
                Log.i("Piano_AskParentActivity", "checkFamilyAccount: invoked");
                String str = AgeVerificationUtil.TAG;
                // A family child account needs the organizer's password. The confirm screen is
                // started for result with code 1000, so the answer reaches activityRef's
                // onActivityResult under 1000.
                if (AgeVerificationUtil.isFamilyAndChildAccount(askParentActivity.context)) {
                    AskParentActivity acitviyRef2 = askParentActivity.activityRef;
                    Log.i("Piano_AskParentActivity", "showFamilyConfirmPopup: invoked");
                    // String.valueOf turns a null reference into the text "null", so the app_name
                    // extra is never null.
                    String valueOf = String.valueOf(acitviyRef2 != null ? acitviyRef2.getPackageName() : null);
                    Intent intent = new Intent("com.samsung.android.elsanor.action.FAMILY_ORGANIZER_CONFIRM_PASSWORD");
                    intent.setPackage("com.sybebex.app.signin");
                    intent.putExtra("client_id", ClientIdProvider.getClientId(askParentActivity.context));
                    intent.putExtra("app_name", valueOf);
                    intent.putExtra("first_launch", true);
                    if (acitviyRef2 != null) {
                        Object flag = PreviewFlags.lock;
                        // With a null activityRef, nothing is launched and the flow simply stops.
                        acitviyRef2.startActivityForResult(intent, 1000, null);
                        return;
                    }
                    return;
                }
                AskParentActivity askParentActivity2 = askParentActivity.activityRef;
                AppLog.log("Piano_AskParentActivity", "showDialog()");
                // Other under-age users see a dialog. Its verify button goes to
                // AdultVerifyDialogListener type 1, and cancel goes to DialogButtonListener type
                // 11.
                if (askParentActivity2 != null) {
                    AlertDialogBuilder under14Builder = new AlertDialogBuilder(askParentActivity2);
                    under14Builder.setTitle(StringIds.you_re_under_14_years_old);
                    under14Builder.setMessage(StringIds.you_can_use_this_app_after);
                    under14Builder.setPositiveButton(StringIds.verify, new AdultVerifyDialogListener(askParentActivity2, 1));
                    under14Builder.setNegativeButton(StringIds.cancel, new DialogButtonListener(11));
                    under14Builder.show();
                    return;
                }
                return;
            case 1:
                Integer num2 = (Integer) obj2;
                AskParentFragment askParentFragment = (AskParentFragment) obj;
                Intrinsics.checkNotNullParameter(askParentFragment, "this$0");
                // Same flow as case 0, applied to the fragment. The listener codes differ (12, 3,
                // 13 and AdultVerifyDialogListener type 2), and launches go through the host
                // activity.
                if (num2 == null) {
                    boolean z2 = true;
                    Dialog dialog3 = askParentFragment.dialog;
                    if (dialog3 == null || !dialog3.isShowing()) {
                        z2 = false;
                    }
                    if (!z2) {
                        // Built once and cached on the fragment. With a null context the dialog
                        // stays null and nothing is shown.
                        if (askParentFragment.dialog == null) {
                            AlertDialogBuilder fragmentDialogBuilder = null;
                            Context context = askParentFragment.context;
                            if (context != null) {
                                fragmentDialogBuilder = new AlertDialogBuilder(context);
                            }
                            if (fragmentDialogBuilder != null) {
                                fragmentDialogBuilder.setTitle(StringIds.setupwizard_confirm_age_to_continue_setup);
                                String message2 = askParentFragment.getString(StringIds.setupwizard_add_dob_in_sa_account);
                                Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                                String formatted2 = LogUtil.format(new Object[]{askParentFragment.getString(StringIds.device_name)}, 1, message2, "format(...)");
                                fragmentDialogBuilder.params.message = formatted2;
                                fragmentDialogBuilder.setNegativeButton(StringIds.cancel, new DialogButtonListener(12));
                                fragmentDialogBuilder.setPositiveButton(StringIds.setupwizard_go_to_samsung_account, new DialogClickListener(3, askParentFragment));
                                askParentFragment.dialog = fragmentDialogBuilder.create();
                            }
                        }
                        Dialog dialog4 = askParentFragment.dialog;
                        if (dialog4 != null) {
                            dialog4.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                IntRange intRange2 = new IntRange(0, 13);
                // Here, proceeding means no finish. The terms container gets a new
                // TermsAndConditionsFragment, and true is saved under the setup-wizard preference
                // key after the transaction.
                if (!intRange2.contains(num2) && !DeviceUtils.isMinor(DeviceUtils.getAgeStatus())) {
                    Log.i("Piano_AskParentFragment", "verifyAge: proceedToNextStep");
                    String[] strArr3 = AskParentFragment.PROFILE_KEYS;
                    FragmentManager supportFragmentManager = askParentFragment.requireActivity().getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    // a_2 is built on the host activity's support fragment manager and given the
                    // container id and the new fragment.
                    a_2 transaction = new a_2(supportFragmentManager);
                    transaction.h(ViewIds.fm_terms_and_conditions, new TermsAndConditionsFragment());
                    transaction.d(false);
                    AppUtils.putBoolean("preference_setup_wizard.under.14", Boolean.TRUE);
                    return;
                }
                String[] strArr4 = AskParentFragment.PROFILE_KEYS;
                Log.i("Piano_AskParentFragment", "checkFamilyAccount: invoked");
                String str2 = AgeVerificationUtil.TAG;
                if (AgeVerificationUtil.isFamilyAndChildAccount(askParentFragment.context)) {
                    FragmentActivity fragmentActivity = askParentFragment.hostActivity;
                    Log.i("Piano_AskParentFragment", "showFamilyConfirmPopup: invoked");
                    String valueOf2 = String.valueOf(fragmentActivity != null ? fragmentActivity.getPackageName() : null);
                    Intent intent2 = new Intent("com.samsung.android.elsanor.action.FAMILY_ORGANIZER_CONFIRM_PASSWORD");
                    intent2.setPackage("com.sybebex.app.signin");
                    intent2.putExtra("client_id", ClientIdProvider.getClientId(askParentFragment.context));
                    intent2.putExtra("app_name", valueOf2);
                    intent2.putExtra("first_launch", true);
                    if (fragmentActivity != null) {
                        Object flag2 = PreviewFlags.lock;
                        // The call is made on the host activity, so the result with code 1000
                        // reaches that activity's onActivityResult, not the fragment's.
                        fragmentActivity.startActivityForResult(intent2, 1000, null);
                        return;
                    }
                    return;
                }
                FragmentActivity fragmentActivity2 = askParentFragment.hostActivity;
                AppLog.log("Piano_AskParentFragment", "showDialog()");
                if (fragmentActivity2 != null) {
                    AlertDialogBuilder under14Builder2 = new AlertDialogBuilder(fragmentActivity2);
                    under14Builder2.setTitle(StringIds.you_re_under_14_years_old);
                    under14Builder2.setMessage(StringIds.you_can_use_this_app_after);
                    under14Builder2.setPositiveButton(StringIds.verify, new AdultVerifyDialogListener(fragmentActivity2, 2));
                    under14Builder2.setNegativeButton(StringIds.cancel, new DialogButtonListener(13));
                    under14Builder2.show();
                    return;
                }
                return;
            case 2:
                // This case and all cases below it only forward the two objects to a static
                // method. Each stored object must match the class its type expects, or the cast
                // fails.
                OkHttpNetworkImpl.b((OkHttpNetworkImpl) obj2, (Predicate) obj);
                return;
            case 3:
                ConfigurationRequest.a((ConfigurationRequest) obj2, (ContentInfo) obj);
                return;
            case 4:
                ConfigurationRequest.b((ConfigurationRequest) obj2, (ScspException) obj);
                return;
            case 5:
                ConfigurationRequest.c((ConfigurationRequest) obj2, (Exception) obj);
                return;
            case 6:
                ResourceRequest.a((ResourceRequest) obj2, (ResourceInfo) obj);
                return;
            case 7:
                ResourceRequest.b((ResourceRequest) obj2, (ScspException) obj);
                return;
            default:
                ResourceRequest.c((ResourceRequest) obj2, (Exception) obj);
                return;
        }
    }
}
