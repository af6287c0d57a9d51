package app.mainmenu;

/**
 * States of the fit-check screen, in the order of its flow: the tutorial, ready to check, checking
 * and the result. FitTestStateMap maps them, by ordinal, to the action button's actions.
 */
public enum FitTestState {
    TUTORIAL,
    READY,
    CHECKING,
    RESULT
}
