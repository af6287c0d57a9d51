package l7;

/**
 * Stand-in for the update agent's device-management state machine (the maker's OMA-DM client,
 * which is not part of the app): with no management session it resolves every profile's state to
 * 0, "no session", so no download-finish report is sent for it.
 */
public final class StateMachine {
    private StateMachine() {
    }

    public static int resolve(int profileId, int stateId) {
        return 0;
    }
}
