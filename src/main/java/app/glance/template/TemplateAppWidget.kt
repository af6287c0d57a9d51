package app.glance.template

import android.content.Context
import androidx.compose.ui.platform.z0_2
import c0.a0_2
import c0.j_2
import app.glance.session.w0_2
import app.glance.session.x2_2

/**
 * Base class for template widgets.
 *
 * Concrete subclasses implement [provideContent] with template-specific layout.
 */
abstract class TemplateAppWidget : w0_2() {

    val sessionMode: x2_2 = x2_2.a

    protected abstract fun provideContent(composer: j_2, flags: Int)

    /**
     * Empty by default; registers itself to be invoked again on recomposition.
     */
    protected open fun contentWithRestartScope(composer: j_2, flags: Int) {
        val composerImpl = composer as a0_2
        composerImpl.Z(1356961278)
        // Unlike the content lambdas, this does not return after S(). Scope registration still
        // runs.
        if ((flags and 1) == 0 && composerImpl.z()) {
            composerImpl.S()
        }
        val scope = composerImpl.u()
        // When u() yields no scope, nothing is registered.
        if (scope != null) {
            scope.d = z0_2(flags, 2, this)
        }
    }

    /**
     * Renders the widget content with the template locals read from the widget options.
     */
    override suspend fun b(context: Context) {
        // Variant 1 reads the widget options and then composes variant 0 inside the provided
        // locals.
        val content = ng.b_2.p(-2035785034, WidgetContentLambda(context, this, 1), true)
        jk.i_2.o0(content)
    }

    /**
     * Renders the widget content with a placeholder widget id.
     */
    suspend fun runGlanceSession(context: Context) {
        // Variant 2 provides the context, widget id -1 and the default compositor, with no options
        // read.
        val content = ng.b_2.p(333368937, WidgetContentLambda(context, this, 2), true)
        ic.a_2.r0(content)
    }
}
