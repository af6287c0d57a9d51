/*
 * Turns an integer into its number followed by an English ordinal suffix; kind and start are only
 * stored and never read here.
 */
package app.widget;

/**
 * English ordinals for log lines: 1st, 2nd, 3rd, 4th, 11th, 21st ...
 */
public final class OrdinalFormatter {
    public final int kind;
    public final int start;

    public OrdinalFormatter(int kind, int start) {
        this.kind = kind;
        this.start = start;
    }

    public static String toOrdinal(int n) {
        // abs makes a negative number pick the same suffix as its positive value, e.g. -21 gives
        // -21st.
        int lastTwo = Math.abs(n) % 100;
        String suffix;
        // Endings 11 to 13 take th whatever their last digit, e.g. 112 gives 112th rather than
        // 112nd.
        if (lastTwo >= 11 && lastTwo <= 13) {
            suffix = "th";
        } else {
            switch (Math.abs(n) % 10) {
                case 1:
                    suffix = "st";
                    break;
                case 2:
                    suffix = "nd";
                    break;
                case 3:
                    suffix = "rd";
                    break;
                default:
                    suffix = "th";
                    break;
            }
        }
        return n + suffix;
    }
}
