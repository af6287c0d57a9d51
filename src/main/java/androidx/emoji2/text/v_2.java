/*
 * Tracks a walk from the root y_2 node b to the current node c. In b() it returns true when
 * metadata slot 6 of the current node holds a non-zero byte, when e is the variation selector, or,
 * with exclusions enabled, when the node's code point is not among them.
 */
package androidx.emoji2.text;

import flatbuffer.MetadataTable;

import java.util.Arrays;

public final class v_2 {
    public y_2 d;
    public int e;
    public int f;
    public int a = 1;
    public final y_2 b;
    public y_2 c;
    public final boolean g;
    public final int[] h;

    public v_2(y_2 root, boolean useExclusions, int[] exclusions) {
        this.b = root;
        c = root;
        this.g = useExclusions;
        this.h = exclusions;
    }

    /**
     * Resets the walk: the state goes back to 1, the current node back to the root, and f to 0,
     * while d and e keep their values.
     */
    public final void a() {
        a = 1;
        c = b;
        f = 0;
    }

    public final boolean b() {
        MetadataTable table = c.b.c();
        int offset = table.offset(6);
        if (offset != 0 && table.buffer.get(offset + table.position) != 0) {
            return true;
        }
        // 65039 is the emoji variation selector U+FE0F
        if (e == 65039) {
            return true;
        }
        if (g) {
            int[] exclusions = this.h;
            if (exclusions == null) {
                return true;
            }
            // Arrays.binarySearch needs h sorted in ascending order. A null array with exclusions
            // enabled returns true for every node.
            if (Arrays.binarySearch(exclusions, c.b.a(0)) < 0) {
                return true;
            }
        }
        return false;
    }
}
