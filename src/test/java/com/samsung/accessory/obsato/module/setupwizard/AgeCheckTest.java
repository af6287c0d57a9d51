package com.samsung.accessory.obsato.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.core.TypedHolder;
import app.elsanor.token.AccessTokenResponseHandler;
import app.resources2.ViewIds;
import app.setup.AskParentFragment;
import app.setup.TermsAndConditionsFragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.samsung.accessory.obsato.module.elsanor.view.webview.SaWebViewRelayActivity;

import common.CommonUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

/**
 * The terms step's age check on a phone sold in Korea, for a user signed in at the account step:
 * the account server's token and user info (under their own keys) are handed to the relay's
 * handlers as the app's request queue hands them, since the sign-in stand-in never signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class AgeCheckTest {
    private static final String TOKEN = "{\"access_token\":\"at\",\"token_type\":\"bearer\",\"access_token_expires_in\":86400,"
            + "\"refresh_token\":\"rt\",\"refresh_token_expires_in\":864000,\"userId\":\"u\"}";

    private static String bornYearsAgo(int years) {
        return "{\"birthdate\":\"" + LocalDate.now().minusYears(years).minusMonths(1).format(DateTimeFormatter.BASIC_ISO_DATE)
                + "\",\"preferred_username\":\"user\"}";
    }

    /** The requests the app puts in its queue. */
    private final List<Request<?>> sent = new ArrayList<>();
    private final RequestQueue.RequestEventListener queued = (request, event) -> {
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
            sent.add(request);
        }
    };

    @After
    public void restartQueue() {
        CommonUtil.getVolleyQueue().removeRequestEventListener(queued);
        CommonUtil.getVolleyQueue().start();
    }

    /** Signs in with the server's answers and opens the terms with the intent the account step sends. */
    private TermsAndConditionsActivity signInAndOpenTerms(String userInfo) {
        ShadowBuild.setModel("SM-S921N");
        ElsaNorActivity account = Robolectric.buildActivity(ElsaNorActivity.class).setup().get();
        ShadowActivity.IntentForResult signIn = AccountStepTest.signIn(account);
        SaWebViewRelayActivity relay = Robolectric.buildActivity(SaWebViewRelayActivity.class, signIn.intent).setup().get();
        // The server is played at the queue: its requests wait there for the answers handed below.
        RequestQueue queue = CommonUtil.getVolleyQueue();
        queue.stop();
        queue.addRequestEventListener(queued);
        // The stand-in sends the relay no redirect, so the token answer goes to the handlers the
        // relay gives its token request (TypedHolder kind 24, its token callback).
        new AccessTokenResponseHandler(new com.google.gson.internal.e_2(), new TypedHolder(relay, relay, 24)).onResponse(TOKEN);
        assertEquals(1, sent.size()); // the user info request, with the token kept
        queue.getResponseDelivery().postResponse(sent.get(0), Response.success(userInfo, null));
        ShadowLooper.idleMainLooper();

        shadowOf(account).receiveResult(signIn.intent, shadowOf(relay).getResultCode(), shadowOf(relay).getResultIntent());
        Intent terms = shadowOf(account).getNextStartedActivity();
        return Robolectric.buildActivity(TermsAndConditionsActivity.class, terms).setup().get();
    }

    private static Fragment step(TermsAndConditionsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fm_terms_and_conditions);
    }

    @Test
    public void age13OpensTheAskParentStep() {
        TermsAndConditionsActivity activity = signInAndOpenTerms(bornYearsAgo(13));
        ShadowLooper.idleMainLooper();
        assertTrue(step(activity) instanceof AskParentFragment);
    }

    @Test
    public void age14GoesOnToThePermissionsRequest() {
        TermsAndConditionsActivity activity = SetupWizardFlowTest.agree(signInAndOpenTerms(bornYearsAgo(14)));
        assertTrue(step(activity) instanceof TermsAndConditionsFragment);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void noBirthdateGoesOnToThePermissionsRequest() {
        TermsAndConditionsActivity activity = SetupWizardFlowTest.agree(signInAndOpenTerms("{\"preferred_username\":\"user\"}"));
        assertTrue(step(activity) instanceof TermsAndConditionsFragment);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aUserInfoCutShortGoesOnAsOneWithoutBirthdate() {
        TermsAndConditionsActivity activity = SetupWizardFlowTest.agree(signInAndOpenTerms("{\"birthdate\":\"2000"));
        assertTrue(step(activity) instanceof TermsAndConditionsFragment);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }
}
