package config;

/**
 * Server addresses that replace the ones a sign-in domain response gave, when set (for a test
 * server); null or empty leaves the response's own.
 */
public final class ChipMeasure {
    public static String apiServerUrl;
    public static String authServerUrl;
    public static String idmServerUrl;

    private ChipMeasure() {
    }
}
