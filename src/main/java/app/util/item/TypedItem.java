package app.util.item;

/**
 * An entry of a typed item list (a search result row); the list accepts only items of this type.
 */
public interface TypedItem {
}
