package types;

import java.util.ArrayList;

import typemodel.SppCommand;

/**
 * Only SppCommand values are searched or removed; any other argument, including null, gets false
 * or -1 without the list being read.
 */
public final class TypeList extends ArrayList implements Term {
    public TypeList(int i) {
        super(i);
    }

    /**
     * remove(int) is not overridden, so removing by index still works for any element.
     */
    @Override // java.util.AbstractCollection, java.util.List, java.util.ArrayList
    public final boolean contains(Object obj) {
        if (obj instanceof SppCommand) {
            return super.contains((SppCommand) obj);
        }
        return false;
    }

    @Override // java.util.List, java.util.ArrayList
    public final int indexOf(Object obj) {
        if (obj instanceof SppCommand) {
            return super.indexOf((SppCommand) obj);
        }
        return -1;
    }

    @Override // java.util.List, java.util.ArrayList
    public final int lastIndexOf(Object obj) {
        if (obj instanceof SppCommand) {
            return super.lastIndexOf((SppCommand) obj);
        }
        return -1;
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean remove(Object obj) {
        if (obj instanceof SppCommand) {
            return super.remove((SppCommand) obj);
        }
        return false;
    }
}
