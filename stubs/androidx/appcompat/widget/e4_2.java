package androidx.appcompat.widget;

/**
 * Stand-in for the switch bar's change listener of the maker's AndroidX fork: told the new state
 * each time the bar's switch changes.
 */
public interface e4_2 {
    void a(boolean checked);
}
