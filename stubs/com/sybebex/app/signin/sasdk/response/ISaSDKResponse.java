package com.sybebex.app.signin.sasdk.response;

import android.os.Bundle;

/** Stands in for the account sign-in SDK's result callback: "result" ("true"/"false") and an error "code". */
public interface ISaSDKResponse {
    void onResponseReceived(Bundle bundle);
}
