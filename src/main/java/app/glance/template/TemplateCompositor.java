/*
 * Holds one int, with shared DEFAULT (0) and ALTERNATE (1) instances.
 */
package app.glance.template;

import common.LogUtil;

public final class TemplateCompositor {

    public static final TemplateCompositor DEFAULT = new TemplateCompositor(0);
    public static final TemplateCompositor ALTERNATE = new TemplateCompositor(1);

    public final int value;

    /**
     * Any int is accepted, and since equals is not overridden, instances compare by reference.
     */
    public TemplateCompositor(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return LogUtil.buildString(new StringBuilder("TemplateCompositor(value="), value, ")");
    }
}
