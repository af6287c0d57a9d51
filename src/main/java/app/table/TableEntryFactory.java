package app.table;

/**
 * Gives the entry to use for a table.
 */
public interface TableEntryFactory {
    TableEntry entryFor(TypeTable typeTable);
}
