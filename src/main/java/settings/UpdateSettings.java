package settings;

import java.io.Serializable;

/**
 * Where the update agent polls for new versions: the server's base address and the polling file's
 * name, both renewed from the server's answers. The update server itself can't be reached from
 * here: the first address comes from the "fota.server.url" setting (a stand-in server on this
 * machine) and is empty, so nothing is asked, until that setting is given.
 */
public final class UpdateSettings implements Serializable {
    public String baseUrl = System.getProperty("fota.server.url", "");
    public String fileName = "";
}
