/*
 * Concrete TypedItemList that adds nothing beyond passing the name through.
 */
package app.util.typedlist;

public final class BasicTypedList extends TypedItemList {

    public BasicTypedList(String name) {
        super(name);
    }
}
