package app.glance.template

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.z0_2
import androidx.compose.runtime.Composer as a0_2
import androidx.compose.runtime.Composer as j_2
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget as w0_2
import androidx.glance.appwidget.SizeMode as x2_2
import androidx.glance.appwidget.provideContent

/**
 * Base class for template widgets.
 *
 * Concrete subclasses implement [provideContent] with template-specific layout.
 */
abstract class TemplateAppWidget : w0_2() {

    val sessionMode: x2_2 = x2_2.Single

    @Composable
    abstract fun provideContent()

    /**
     * Empty by default; registers itself to be invoked again on recomposition.
     */
    @Composable
    open fun contentWithRestartScope() {
        // The composer and change flags the compiled form of this function receives.
        val composer: j_2 = currentComposer
        val flags = 0
        val composerImpl = composer as a0_2
        composerImpl.startRestartGroup(1356961278)
        // Unlike the content lambdas, this does not return after S(). Scope registration still
        // runs.
        if ((flags and 1) == 0 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        // When u() yields no scope, nothing is registered.
        if (scope != null) {
            scope.updateScope(z0_2(flags, 2, this))
        }
    }

    /**
     * Renders the widget content with the template locals read from the widget options.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Variant 1 reads the widget options and then composes variant 0 inside the provided
        // locals.
        val content = ng.b_2.p(-2035785034, WidgetContentLambda(context, this, 1), true)
        provideContent(content as @Composable () -> Unit)
    }

    /**
     * Renders the widget content with a placeholder widget id.
     */
    suspend fun runGlanceSession(context: Context) {
        // Variant 2 provides the context, widget id -1 and the default compositor, with no options
        // read.
        val content = ng.b_2.p(333368937, WidgetContentLambda(context, this, 2), true)
        provideContent(content as @Composable () -> Unit)
    }
}
