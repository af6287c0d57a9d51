package app.core;

import android.content.Context;

import register.RegisterAction;

/**
 * Stands in for the analytics SDK's sender of the registration log: its configuration, the
 * request it makes and the key its agreement is stored under. With no SDK, the request is only
 * to send the previous registration again, which the stand-in never does.
 */
public final class RegisterLogSender {
    public final Context context;
    public final Object config;
    public final Object requestType = RegisterAction.SEND_PREVIOUS_REGISTRATION_INFO;
    public final Object agreementKey = "agreement";

    public RegisterLogSender(Context context, Object config) {
        this.context = context;
        this.config = config;
    }
}
