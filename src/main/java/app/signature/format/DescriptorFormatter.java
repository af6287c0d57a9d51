package app.signature.format;

import kotlin.jvm.functions.Function1;

/**
 * Writes a JVM type name as a descriptor part: a one-letter primitive stays as it is, a class
 * name becomes L name ;.
 */
public final class DescriptorFormatter implements Function1<String, CharSequence> {
    public static final DescriptorFormatter INSTANCE = new DescriptorFormatter();

    private DescriptorFormatter() {
    }

    @Override
    public CharSequence invoke(String type) {
        return type.length() > 1 ? "L" + type + ';' : type;
    }
}
