package app.table;

/**
 * What a TableEntryFactory hands out for a table.
 */
public interface TableEntry {
}
