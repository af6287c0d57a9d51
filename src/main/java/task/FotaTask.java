package task;

/**
 * An update-agent action that depends on whether the device is registered with the update server:
 * {@link #executeAction} runs it for a registered device, {@link #register} for one that is not.
 */
public abstract class FotaTask {
    public abstract void onRegistered();

    public abstract void onUnregistered();

    public final void executeAction() {
        onRegistered();
    }

    public final void register() {
        onUnregistered();
    }
}
