package gaming;

/**
 * Whether gaming mode can be offered. It follows the phone's game manager (the platform's
 * SemGameManager, which GameModeManager asks whether a game is in front), so a phone without it
 * shows no gaming mode menu or switch.
 */
public final class GamingModeSupport {
    private GamingModeSupport() {
    }

    public static boolean isSupported() {
        try {
            Class.forName("com.samsung.android.game.SemGameManager");
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
