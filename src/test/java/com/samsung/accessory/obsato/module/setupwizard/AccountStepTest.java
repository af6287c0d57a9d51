/*
 * Drives the account step activity under Robolectric, where clicking Sign in must start the relay
 * activity for a result with mode "sign-in". The tests then either answer that request straight
 * back into the account step or launch the relay with the same intent. The package-visible signIn
 * helper gives AgeCheckTest the same request. started drains the activity's record of started
 * intents, so each call returns only intents not read before. The skip test goes through the
 * confirmation dialog and idles the main looper before checking that the activity finishes.
 */
package com.samsung.accessory.obsato.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;

import app.elsanor.session.SaStateHolder;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import com.samsung.accessory.obsato.module.elsanor.view.webview.SaWebViewRelayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

/**
 * The setup wizard's account step: Sign in opens the app's sign-in relay (no account app here);
 * only a signed-in result moves on to the terms; Skip asks first and then ends the wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStepTest {

    /**
     * Clicks Sign in and takes the next for-result start, failing the test unless it targets the
     * relay with mode "sign-in". Taking the entry removes it, so call this once per click. Callers
     * use the returned request's intent to answer the result or to build the relay.
     */
    static ShadowActivity.IntentForResult signIn(ElsaNorActivity activity) {
        activity.findViewById(ViewIds.sa_suw_sign_in_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SaWebViewRelayActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("sign-in", request.intent.getStringExtra("mode"));
        return request;
    }

    /** The screens the activity started, by class name. */
    private static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop empties the record
        // and stops at null; calling started twice in a row returns an empty list the second time.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void aSignedInResultMovesOnToTheTerms() {
        ElsaNorActivity activity = Robolectric.buildActivity(ElsaNorActivity.class).setup().get();
        ShadowActivity.IntentForResult request = signIn(activity);

        // RESULT_OK with an empty intent, carrying no extras, is all the step needs to open the
        // terms and finish itself.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());

        assertTrue(started(activity).contains(TermsAndConditionsActivity.class.getName()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRelayStartsTheSignInAndEndsCancelledWhenTheAccountServiceRefuses() {
        ElsaNorActivity activity = Robolectric.buildActivity(ElsaNorActivity.class).setup().get();
        // The relay is built with the exact intent the account step sent, so it runs the same
        // sign-in start it would in the app, and the account service refuses it here.
        SaWebViewRelayActivity relay = Robolectric.buildActivity(SaWebViewRelayActivity.class, signIn(activity).intent).setup().get();

        // After the refusal the relay leaves a code in the shared session holder's second field,
        // and the test pins that value.
        assertEquals(105, SaStateHolder.session.second);
        assertTrue(relay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(relay).getResultCode());
        // Only the start of the toast is compared, so text after the processing-failed message
        // does not fail the test.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(relay.getString(StringIds.sa_pop_processing_failed)));
    }

    @Test
    public void aCancelledSignInStaysOnTheAccountStep() {
        ElsaNorActivity activity = Robolectric.buildActivity(ElsaNorActivity.class).setup().get();
        ShadowActivity.IntentForResult request = signIn(activity);

        // A null result intent is passed; the step must neither open the terms nor finish.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);

        assertFalse(started(activity).contains(TermsAndConditionsActivity.class.getName()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void skipAsksBeforeEndingTheWizard() {
        ElsaNorActivity activity = Robolectric.buildActivity(ElsaNorActivity.class).setup().get();
        activity.findViewById(ViewIds.sa_suw_skip_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first click only shows the dialog, and the wizard must stay alive until the positive
        // button is pressed.
        assertFalse(activity.isFinishing());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any work the button posted to the main looper run before the finish is
        // checked.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        // Unlike the signed-in path, skipping ends the wizard without starting any other screen.
        assertTrue(started(activity).isEmpty());
    }
}
