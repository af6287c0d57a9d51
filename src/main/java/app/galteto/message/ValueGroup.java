/*
 * Holds a named group of value items and its item type. The defaults are an empty name, an empty
 * item array and EVENT.
 */
package app.galteto.message;

import kotlin.jvm.internal.Intrinsics;

public final class ValueGroup {
    public String name = "";
    public ValueItem[] valueItems;
    public ItemType valueType = ItemType.EVENT;

    public final ValueItem[] getValueItems() {
        if (valueItems != null) {
            return valueItems;
        } else {
            // Reached only if valueItems has been set to null after construction, since the
            // constructor assigns an empty array.
            Intrinsics.throwUninitializedPropertyAccessException("valueItemList");
            throw null;
        }
    }
    public ValueGroup() {
        valueItems = new ValueItem[0];
    }
}
