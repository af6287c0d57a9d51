package app.galteto.message;

import app.util.CommonUtils;

public final class ValueGroup {
    public String name = "";
    public ValueItem[] valueItems;
    public ItemType valueType = ItemType.EVENT;

    /**
     * The constructor sets an empty array, so the throw runs only if valueItems is later set to
     * null.
     */
    public final ValueItem[] getValueItems() {
        if (valueItems != null) {
            return valueItems;
        } else {
            CommonUtils.throwUninitializedProperty("valueItemList");
            throw null;
        }
    }
    public ValueGroup() {
        valueItems = new ValueItem[0];
    }
}
