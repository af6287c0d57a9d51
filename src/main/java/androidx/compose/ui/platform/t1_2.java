package androidx.compose.ui.platform;

/**
 * Marks a stateless component that a single shared instance can serve; it declares no members.
 */
public interface t1_2 {
}
