package lastupdate;

import screen.ConfirmTarget;

/**
 * Screen contract of the last update screen (kind 3 of ConfirmController).
 */
public interface LastUpdateScreen extends ConfirmTarget {
}
