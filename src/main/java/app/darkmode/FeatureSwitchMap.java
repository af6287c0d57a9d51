package app.darkmode;

import widget.update.WidgetSize;


// Ordinal lookup table for switches over WidgetSize.
public abstract class FeatureSwitchMap {
    public static final int[] $SwitchMap$widget$update$WidgetSize;

    static {
        int[] ordinals = new int[WidgetSize.values().length];
        try {
            WidgetSize.Companion companion = WidgetSize.Companion;
            // Ordinal 26 maps to case 1 and ordinal 25 to case 2; every other entry stays 0. A
            // NoSuchFieldError leaves that entry unset.
            ordinals[26] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            WidgetSize.Companion companion = WidgetSize.Companion;
            ordinals[25] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$widget$update$WidgetSize = ordinals;
    }
}
