package widget.update;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The size type of a placed widget. The order is part of the contract: WidgetSizeManager and the
 * switch maps pick base sizes by ordinal (1 to 23 the older layouts, 24 to 29 the UI70 ones, whose
 * size classes are 1, 2, 4, 8, 16 and 32). prefValue is what the preferences store.
 */
public enum WidgetSize {
    NONE,
    SMALL,
    MEDIUM,
    WIDE_SMALL,
    WIDE_MEDIUM,
    LARGE_SMALL,
    LARGE,
    BAR,
    BAR_TALL,
    WIDE_BAR,
    WIDE_BAR_TALL,
    FULL_BAR,
    FULL,
    SMALL_2,
    WIDE_SMALL_2,
    LARGE_SMALL_2,
    BAR_2,
    WIDE_BAR_2,
    FULL_BAR_2,
    SMALL_3,
    MEDIUM_3,
    WIDE_MEDIUM_3,
    BAR_3,
    BAR_TALL_3,
    UI70_TINY,
    UI70_SMALL,
    UI70_WIDE_SMALL,
    UI70_MEDIUM,
    UI70_LARGER,
    UI70_EXTRA_LARGE;

    /** Looks size types up by their stored value. */
    public static final Companion Companion = new Companion();

    public static final Map<String, WidgetSize> BY_NAME = new HashMap<>();

    static {
        for (WidgetSize size : values()) {
            BY_NAME.put(size.prefValue, size);
        }
    }

    public final String prefValue = name().toLowerCase(Locale.ROOT);

    /** Companion holder, kept for callers that read it before BY_NAME. */
    public static final class Companion {
        private Companion() {
        }
    }
}
