package com.sybebex.app.signin.sasdk.response;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A domain answer keeps the URLs it brings and takes the missing ones from the stored account values. */
@RunWith(RobolectricTestRunner.class)
public class DomainResponseDataTest {
    @Test
    public void missingUrlsComeFromTheStoredAccountValues() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("samsung_account_prefs", 0).edit()
                .putString("api_server_url", "api.stored")
                .putString("auth_server_url", "auth.stored")
                .apply();
        DomainResponseData data = new DomainResponseData();
        data.mAuthServerUrl = "auth.answer";
        data.setupSpecificDomainUrlIfNeeded(context);
        assertEquals("api.stored", data.mApiServerUrl);
        assertEquals("auth.answer", data.mAuthServerUrl);
        // Nothing stored and nothing answered: empty, not null.
        assertEquals("", data.mIdmServerUrl);
    }
}
