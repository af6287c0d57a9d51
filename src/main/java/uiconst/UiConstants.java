package uiconst;

/**
 * The state the update screens start in (0, nothing shown yet).
 */
public final class UiConstants {
    public static final int initState = 0;

    private UiConstants() {
    }
}
