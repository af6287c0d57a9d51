package app.datastore.prefs;

/**
 * Maps a stored preference value's case (its ordinal in PreferencesProto.Value.ValueCase) to the
 * branch that reads it: 1 boolean, 2 float, 3 double, 4 int, 5 long, 6 string, 7 string set,
 * 8 not set. Cases without a branch (bytes) map to 0.
 */
public final class ValueCaseSwitch {
    // Ordinals: BOOLEAN, FLOAT, INTEGER, LONG, STRING, STRING_SET, DOUBLE, BYTES, VALUE_NOT_SET.
    public static final int[] MAPPING = {1, 2, 4, 5, 6, 7, 3, 0, 8};

    private ValueCaseSwitch() {
    }
}
