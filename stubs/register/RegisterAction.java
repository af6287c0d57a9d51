package register;

/**
 * Stands in for the analytics SDK's registration requests, each with the broadcast action it
 * sends to the device's diagnostics agent.
 */
public enum RegisterAction {
    SEND_PREVIOUS_REGISTRATION_INFO("com.sec.android.diagmonagent.intent.REGISTER_PREVIOUS"),
    DELETE_SENSITIVE_APP_DATA("com.sec.android.diagmonagent.intent.DELETE_SENSITIVE_DATA");

    public final String action;

    RegisterAction(String action) {
        this.action = action;
    }
}
