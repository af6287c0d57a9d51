package noupdatable;

import screen.ConfirmTarget;

/**
 * Screen contract of the no updatable version screen (kind 4 of ConfirmController).
 */
public interface NoUpdateScreen extends ConfirmTarget {
}
