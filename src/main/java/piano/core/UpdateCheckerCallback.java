package piano.core;

import java.io.Serializable;

/**
 * Told the outcome of an update check asked for by another package; -1 when the device is not
 * registered. It travels in the work intent, so it is serializable.
 */
public interface UpdateCheckerCallback extends Serializable {
    void onChanged(int result);
}
