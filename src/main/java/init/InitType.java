package init;

/**
 * Why the earbuds' update state is initialised again.
 */
public enum InitType {
    INIT_TYPE_BT_RECONNECTION
}
