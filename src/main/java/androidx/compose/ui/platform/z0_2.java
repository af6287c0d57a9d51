package androidx.compose.ui.platform;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ae.WidgetSettingBaseActivity;
import app.glance.template.TemplateAppWidget;
import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of a composable function: on recomposition it calls the function again with the
 * same arguments. kind picks the function: 2 a template widget's restartable content, 3 the
 * error text of a failed composition, 5 a widget settings screen's preview container.
 */
public final class z0_2 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int kind;
    public final Object target;

    public z0_2(int changed, int kind, Object target) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 2:
                ((TemplateAppWidget) this.target).contentWithRestartScope(composer, flags);
                break;
            case 3:
                AppUtils.errorMessage(flags, composer, (String) this.target);
                break;
            default:
                WidgetSettingBaseActivity.renderPreviewContainer((WidgetSettingBaseActivity) this.target, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
