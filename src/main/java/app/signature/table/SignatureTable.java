package app.signature.table;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Function infos by JVM signature ("internalName.name(params)ret"), in the order they were put.
 */
public final class SignatureTable {
    public final Map<String, Object> signatures = new LinkedHashMap<>();
}
