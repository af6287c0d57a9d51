/*
 * Serializable callback interface with one method, onChanged, taking an int.
 */
package piano.core;

import java.io.Serializable;

public interface Listener extends Serializable {
    void onChanged(int nv_id);
}
