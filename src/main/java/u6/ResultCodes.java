package u6;

/**
 * The result codes of a firmware update step reported to the update server (the OMA firmware
 * update result codes); index 1 reports a download stopped by too little free storage.
 */
public final class ResultCodes {
    public static final String[] VALUES = {"200", "501", "502", "503", "401", "402", "403", "404", "405", "410",
            "411", "412"};

    private ResultCodes() {
    }
}
