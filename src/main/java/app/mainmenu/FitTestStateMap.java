package app.mainmenu;

public abstract class FitTestStateMap {
    // Maps a FitTestState ordinal to the action handled by FitTestClickListener
    public static final int[] SWITCH_MAP;

    static {
        // Sized to every state. Ordinals 4 and up stay 0, which matches no action.
        int[] map = new int[FitTestState.values().length];
        map[0] = 1;
        map[1] = 2;
        map[2] = 3;
        map[3] = 4;
        SWITCH_MAP = map;
    }
}
