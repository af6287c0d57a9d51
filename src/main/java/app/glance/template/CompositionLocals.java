/*
 * Declares static composition locals that fall back to factory lambdas when no ancestor provides a
 * value. Because they are static locals, providing a new value recomposes the whole provided
 * subtree, not just the readers. localMode falls back to RenderModes.GLANCE_MODE.
 */
package app.glance.template;

import androidx.compose.ui.platform.a1_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class CompositionLocals {
    /**
     * With no provider, smallLocal yields a TemplateState(false, false, false, 14),
     * highContrastLocal a Dimension(0), defaultLocal null and mediumLocal a Column(1), all built
     * by DefaultsFactory.
     */
    public static final ProvidableCompositionLocal smallLocal = new StaticProvidableCompositionLocal(DefaultsFactory.TEMPLATE_STATE);
    public static final ProvidableCompositionLocal highContrastLocal = new StaticProvidableCompositionLocal(DefaultsFactory.DIMENSION);
    public static final ProvidableCompositionLocal defaultLocal = new StaticProvidableCompositionLocal(DefaultsFactory.NONE);
    public static final ProvidableCompositionLocal primaryLocal = new StaticProvidableCompositionLocal(a1_2.e0);
    public static final ProvidableCompositionLocal secondaryLocal = new StaticProvidableCompositionLocal(a1_2.f0);
    public static final ProvidableCompositionLocal tertiaryLocal = new StaticProvidableCompositionLocal(a1_2.d0);
    public static final ProvidableCompositionLocal mediumLocal = new StaticProvidableCompositionLocal(DefaultsFactory.COLUMN);
    /** The mode widget layouts are drawn in; Glance unless a Compose host provides otherwise. */
    public static final ProvidableCompositionLocal localMode = new StaticProvidableCompositionLocal(() -> RenderModes.GLANCE_MODE);
}
