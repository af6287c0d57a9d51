package app.obsato.handlers;

import piano.EnableCallback;
import app.support.SupportUtils;
import logging.AppLog;

public final class FmeServiceReadyCallback extends EnableCallback {
    @Override
    public void onResponse2(String message) {
        // A null message means the request succeeded and the result is in the response field
        if (message == null) {
            String result = (String) response;
            AppLog.log("Piano_SmartThingsUtil", "getFmeServiceReady().onResponse() : result=" + result);
            
            // Only a case-insensitive "true" sets the flag; a null or any other result leaves it
            // false.
            SupportUtils.fmeServiceReady = "true".equalsIgnoreCase(result);
        } else {
            AppLog.log("Piano_SmartThingsUtil", "getFmeServiceReady().onResponse() : " + message);
            // Any error message clears the flag, so it never keeps a stale true.
            SupportUtils.fmeServiceReady = false;
        }
    }
}
