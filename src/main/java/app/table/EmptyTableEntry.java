package app.table;

/**
 * The entry given for a table that holds nothing; one shared instance.
 */
public final class EmptyTableEntry implements TableEntry {
    public static final EmptyTableEntry INSTANCE = new EmptyTableEntry();

    private EmptyTableEntry() {
    }
}
