package bixby;

/**
 * Stands in for the voice assistant's own record of whether its first setup was completed on this
 * phone (the assistant's app, not in the app). The stand-in answers as for a phone where the setup
 * was never done.
 */
public final class BixbySetup {
    private BixbySetup() {
    }

    public static boolean isSetupCompleted() {
        return false;
    }
}
