/*
 * Keeps a named, growable list of TypedItem entries, along with an index that starts at -1 and
 * that nothing here changes.
 */
package app.util.typedlist;

import app.util.item.TypedItem;

import java.util.ArrayList;

public abstract class TypedItemList {
    public int index;
    public final ArrayList items;
    public final String name;
    public final Class itemType;

    public TypedItemList(String name) {
        this.index = -1;
        this.items = new ArrayList();
        this.name = name;
        this.itemType = TypedItem.class;
    }

    public final void add(TypedItem item) {
        // itemType is set only to TypedItem.class, so this check passes and every item is
        // appended, including duplicates and null.
        if (this.itemType.isAssignableFrom(TypedItem.class)) {
            this.items.add(item);
        } else {
            throw new ClassCastException("Class '" + TypedItem.class.getSimpleName() + "' cannot be converted to '" + this.itemType.getSimpleName() + "'.");
        }
    }
}
