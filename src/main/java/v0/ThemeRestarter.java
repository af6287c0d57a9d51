/*
 * Re-runs the widget theme provider when its scope recomposes. It passes the theme, content and
 * default flags it was built with back to AppUtils.provideTheme.
 */
package v0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util2.AppUtils;

import b4.ThemeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of the widget theme provider: recomposition provides the same theme to the same content again. */
public final class ThemeRestarter implements Function2<Composer, Integer, Unit> {
    private final ThemeHolder theme;
    private final Function2 content;
    /**
     * These are the change flags of the first call; each restart reuses them.
     */
    private final int changed;
    private final int defaults;
    public final int kind;

    public ThemeRestarter(ThemeHolder theme, Function2 content, int changed, int defaults, int kind) {
        this.theme = theme;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // ORing in 1 marks the restart as forced before updateChangedFlags adjusts the flags for
        // the new call.
        AppUtils.provideTheme(this.theme, this.content, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
