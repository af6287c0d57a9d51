package font;

import androidx.compose.runtime.State;

/**
 * The result of resolving a font to a typeface, read as a state: a typeface at once, or one that
 * arrives later.
 */
public interface ResolveResult extends State<Object> {
}
