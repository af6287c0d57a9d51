/*
 * Raw HashSet holding the byte -62 when constructed with 1, otherwise empty.
 */
package accessory.core;

import java.util.HashSet;

public final class ByteSet extends HashSet {
    public ByteSet(int i) {
        if (i != 1) {
            return;
        }
        add((byte) -62);
    }
}
