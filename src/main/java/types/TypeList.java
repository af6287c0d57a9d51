package types;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

/**
 * Only TypeArgumentMarker values are searched or removed; any other argument, including null, gets false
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
        if (obj instanceof TypeArgumentMarker) {
            return super.contains((TypeArgumentMarker) obj);
        }
        return false;
    }

    @Override // java.util.List, java.util.ArrayList
    public final int indexOf(Object obj) {
        if (obj instanceof TypeArgumentMarker) {
            return super.indexOf((TypeArgumentMarker) obj);
        }
        return -1;
    }

    @Override // java.util.List, java.util.ArrayList
    public final int lastIndexOf(Object obj) {
        if (obj instanceof TypeArgumentMarker) {
            return super.lastIndexOf((TypeArgumentMarker) obj);
        }
        return -1;
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean remove(Object obj) {
        if (obj instanceof TypeArgumentMarker) {
            return super.remove((TypeArgumentMarker) obj);
        }
        return false;
    }
}
