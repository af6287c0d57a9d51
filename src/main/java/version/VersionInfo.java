package version;

import android.util.Log;

/**
 * A dotted version name ("1.0", "2.1.3") with a number that orders versions: up to four parts of
 * up to three digits each, the first part weighing most ("1.2" gives 1002000000, "1.10" comes
 * after "1.9"). A name that is empty or holds something other than digits and dots gives 0.
 */
public final class VersionInfo {
    private static final String TAG = "Piano_VersionInfo";
    private static final int PARTS = 4;

    public final String name;
    public final long code;

    private VersionInfo(String name, long code) {
        this.name = name;
        this.code = code;
    }

    public static VersionInfo parse(String name) {
        long code = 0;
        if (name != null && !name.isEmpty()) {
            String[] parts = name.trim().split("\\.");
            try {
                for (int i = 0; i < PARTS; i++) {
                    int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
                    if (part < 0 || part > 999) {
                        throw new NumberFormatException("part out of range: " + part);
                    }
                    code = code * 1000 + part;
                }
            } catch (NumberFormatException e) {
                Log.w(TAG, "parse() : not a version : " + name);
                code = 0;
            }
        }
        return new VersionInfo(name, code);
    }

    @Override
    public String toString() {
        return name + " (" + code + ")";
    }
}
