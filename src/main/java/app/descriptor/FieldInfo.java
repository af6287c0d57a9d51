package app.descriptor;

import java.util.Map;

/**
 * A field of an encoded record: its name and its properties by annotation type.
 */
public final class FieldInfo {
    public final String name;
    public final Map<?, ?> properties;

    public FieldInfo(String name, Map<?, ?> properties) {
        this.name = name;
        this.properties = properties;
    }
}
