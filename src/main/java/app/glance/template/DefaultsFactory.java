/*
 * One Function0 class in which the id picks what invoke returns, so each constant works as a
 * separate zero-argument factory. CompositionLocals uses several of them as defaults. Ids 0 and 5
 * return null, 4 returns Unit, 6 returns the current System.nanoTime as a Long, and 8 or any other
 * unlisted id returns Object.class.
 */
package app.glance.template;

import kotlin.jvm.internal.Lambda;
import layout.Column;
import layout.Dimension;
import gi.DefaultHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import yn.DefaultConfig;

public final class DefaultsFactory extends Lambda implements Function0 {
    public static final DefaultsFactory NONE = new DefaultsFactory(0);
    public static final DefaultsFactory TEMPLATE_STATE = new DefaultsFactory(1);
    public static final DefaultsFactory DIMENSION = new DefaultsFactory(2);
    public static final DefaultsFactory COLUMN = new DefaultsFactory(3);
    public static final DefaultsFactory NULL_VALUE = new DefaultsFactory(5);
    public static final DefaultsFactory NANO_TIME = new DefaultsFactory(6);
    public static final DefaultsFactory CUSTOM_LAMBDA = new DefaultsFactory(7);
    public static final DefaultsFactory OBJECT_CLASS = new DefaultsFactory(8);
    public final int id;

    public DefaultsFactory(int i) {
        super(0);
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 1, 2, 3 and 7 build a new object on every call, so no two calls share an instance.
        // For example, id 7 wraps a fresh DefaultConfig in a DefaultHolder.
        switch (this.id) {
            case 0:
                return null;
            case 1:
                return new TemplateState(false, false, false, 14);
            case 2:
                return new Dimension(0);
            case 3:
                return new Column(1);
            case 4:
                return Unit.INSTANCE;
            case 5:
                return null;
            case 6:
                return Long.valueOf(System.nanoTime());
            case 7:
                return new DefaultHolder(new DefaultConfig());
            default:
                return Object.class;
        }
    }
}
