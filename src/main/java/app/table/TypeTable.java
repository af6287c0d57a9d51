package app.table;

/**
 * A table that entries are looked up for through a TableEntryFactory.
 */
public interface TypeTable {
}
