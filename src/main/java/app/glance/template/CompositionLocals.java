package app.glance.template;

import androidx.compose.ui.platform.a1_2;

import c0.LocalKey;

public abstract class CompositionLocals {
    /**
     * Each key is built around a shared factory constant. The factory's id, not the key name,
     * decides the value built, e.g. mediumLocal's COLUMN builds Column(1).
     */
    public static final LocalKey smallLocal = new LocalKey(DefaultsFactory.TEMPLATE_STATE);
    public static final LocalKey highContrastLocal = new LocalKey(DefaultsFactory.DIMENSION);
    public static final LocalKey defaultLocal = new LocalKey(DefaultsFactory.NONE);
    public static final LocalKey primaryLocal = new LocalKey(a1_2.e0);
    public static final LocalKey secondaryLocal = new LocalKey(a1_2.f0);
    public static final LocalKey tertiaryLocal = new LocalKey(a1_2.d0);
    public static final LocalKey mediumLocal = new LocalKey(DefaultsFactory.COLUMN);
}
