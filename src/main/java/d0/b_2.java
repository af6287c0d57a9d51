package d0;

import ve.h_2;

/**
 * The list of commands of a device-management message: a ring of nodes around a sentinel (c), its
 * size (b) and a cursor for walking it. New nodes go in before the sentinel, so the ring keeps the
 * order they were added in.
 */
public final class b_2 {
    public int b;
    public Object c;
    public h_2 cursor;

    /** A new empty list whose cursor stands on the sentinel. */
    public static b_2 j() {
        b_2 list = new b_2();
        h_2 sentinel = new h_2(8);
        sentinel.D = sentinel;
        sentinel.E = sentinel;
        list.c = sentinel;
        list.cursor = sentinel;
        return list;
    }

    /** Moves the cursor back before the first command. */
    public static void n(b_2 list) {
        list.cursor = (h_2) list.c;
    }

    /** Moves the cursor on and returns the command there, or null past the last one. */
    public static Object k(b_2 list) {
        h_2 next = list.cursor.D;
        if (next == list.c) {
            return null;
        }
        list.cursor = next;
        return next.C;
    }

    /** The command at index, or null when index is outside the list. */
    public static Object l(int index, b_2 list) {
        if (index < 0 || index >= list.b) {
            return null;
        }
        h_2 node = ((h_2) list.c).D;
        for (int i = 0; i < index; i++) {
            node = node.D;
        }
        return node.C;
    }

    /** Takes the node under the cursor out of the list; the cursor goes back to the node before. */
    public static void m(b_2 list) {
        h_2 node = list.cursor;
        if (node == list.c) {
            return;
        }
        h_2 previous = (h_2) node.E;
        previous.D = node.D;
        node.D.E = previous;
        list.cursor = previous;
        list.b--;
    }
}
