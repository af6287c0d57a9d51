package database;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The wearable manager's shared database, as the settings screens read it through its provider:
 * DATE_FORMAT is the form of the time stamps kept in its rows.
 */
public final class UhmDatabase {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private UhmDatabase() {
    }
}
