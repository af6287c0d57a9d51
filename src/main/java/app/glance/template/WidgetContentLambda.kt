package app.glance.template

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.SizeF
import app.common.CommonLog
import app.glance.options.Column
import layout.Dimension
import app.glance.options.HostType
import app.glance.sizing.LandscapeSizeResolver
import app.glance.sizing.PortraitSizeResolver
import app.glance.theme.TemplateColors
import app.glance.util.WidgetOptionsUtils
import app.log.LogHelper
import c0.a0_2
import c0.j_2
import c0.x1_2

/**
 * Composable content of a [TemplateAppWidget].
 *
 * Variant 0 renders the widget, through the theme up to SDK 34 and at the current size above it.
 * Variant 1 provides the template locals read from the widget options.
 * Any other variant provides a placeholder widget id.
 */
class WidgetContentLambda(
    private val context: Context,
    private val widget: TemplateAppWidget,
    private val variant: Int,
) : (j_2, Int) -> Unit {

    /**
     * Dispatches on variant. Variant 1 provides the locals that variant 0 reads, so the two depend
     * on each other.
     */
    fun renderContent(currentComposer: j_2, changedFlags: Int) {
        val compositor = TemplateCompositor.DEFAULT
        var hasChanged = variant
        val ctx = context
        val appWidget = widget
        // Kept only when semHostType is exactly 2. Every other value is overwritten in variant 1.
        var resolvedHost = 2
        when (hasChanged) {
            0 -> {
                val composerImpl = currentComposer as a0_2
                // When the masked flags equal 2 and z() is true, S() is called and nothing is
                // rendered.
                if ((changedFlags and 11) == 2 && composerImpl.z()) {
                    composerImpl.S()
                    return
                }
                // The cast needs LocalLabelState to hold a TemplateState. Variant 1 provides it
                // before composing this variant.
                val theme = composerImpl.l(CompositionLocals.LocalLabelState) as TemplateState
                if (Build.VERSION.SDK_INT <= 34) {
                    // Each SDK branch opens with its own Y key and closes with s(false). The two
                    // calls must stay paired.
                    composerImpl.Y(895475206)
                    sa.a_2.g(
                        TemplateColors.colors,
                        ng.b_2.o(
                            currentComposer,
                            1181288250,
                            ContentLambda(theme, ctx, appWidget)
                        ),
                        currentComposer,
                        48,
                        0
                    )
                    composerImpl.s(false)
                } else {
                    composerImpl.Y(895475813)
                    val localWidgetId = composerImpl.l(r3.j_2.d)
                    val size = Dimension.nameOf((composerImpl.l(CompositionLocals.LocalSizeMode) as Dimension).value)
                    val colorfulOn = (composerImpl.l(CompositionLocals.LocalStyle) as Column).value
                    // 2 logs "monotone" and 3 logs "colorful|monotone". Any other value, such as 1
                    // from variant 1, logs "colorful".
                    val style = when (colorfulOn) {
                        2 -> "monotone"
                        3 -> "colorful|monotone"
                        else -> "colorful"
                    }
                    val host = HostType.nameOf((composerImpl.l(CompositionLocals.LocalHostType) as HostType).value)
                    val iconLabelOn = theme.iconLabelOn
                    val sb = StringBuilder("[template-1.0.14] provideContent: widgetId=")
                    sb.append(localWidgetId).append(", size=").append(size).append(", style=")
                    sb.append(style).append(", host=").append(host).append(", iconLabelOn=")
                    val message = sb.append(iconLabelOn).append(", widgetLabelOn=").append(theme.widgetLabelOn).toString()
                    LogHelper.logJoined(com.bumptech.glide.c_2.i, " ", message, "GWT:TemplateAppWidget")
                    // This branch passes the current size explicitly into r3.j_2.a. The branch at
                    // or below SDK 34 does not.
                    val currentSize = kotlinx.coroutines.c0_2.C(ctx, currentComposer)
                    ni.a_2.e(
                        arrayOf<x1_2>(r3.j_2.a.b(x1.e_2(currentSize))),
                        ng.b_2.o(currentComposer, -1082953510, PreviewLambda(appWidget, 1)),
                        currentComposer, 56
                    )
                    composerImpl.s(false)
                }
            }
            1 -> {
                val composerImpl = currentComposer as a0_2
                if ((changedFlags and 11) == 2 && composerImpl.z()) {
                    composerImpl.S()
                    return
                }
                val bundle = composerImpl.l(t3.c0_2.a) as Bundle
                val appCtx = CompositionLocals.LocalContextData.b(WidgetOptionsUtils.contextData(ctx))
                // A missing key reads as 0. 1, 2 and 4 map to themselves, and everything else
                // becomes 0.
                val semHostType = bundle.getInt("semHostType", 0)
                if (semHostType == 1) {
                    resolvedHost = 1
                } else if (semHostType != 2) {
                    resolvedHost = if (semHostType == 4) 4 else 0
                }
                val hostLocal = CompositionLocals.LocalHostType.b(HostType(resolvedHost))
                val infoLocal = CompositionLocals.LocalSizeMode
                val widgetContext = composerImpl.l(r3.j_2.b) as Context
                composerImpl.Y(366575109)
                // Falls back to -1 when the local is not a t3.h_2. The placeholder variant
                // supplies the same -1.
                val widgetId = if (composerImpl.l(r3.j_2.d) is t3.h_2) {
                    val idObj = composerImpl.l(r3.j_2.d)
                    (idObj as t3.h_2).a
                } else {
                    -1
                }
                composerImpl.s(false)
                val sizeDp = composerImpl.l(r3.j_2.a) as x1.e_2
                val widthDp = x1.e_2.b(sizeDp.a)
                val heightDp = x1.e_2.a(sizeDp.a)
                val sq = widgetContext.packageName
                val point = sq.substringAfterLast('.')
                // Sets the shared log prefix from the last package segment, so "com.example.clock"
                // becomes "[clock]".
                com.bumptech.glide.c_2.i = "[$point]"
                val density = widgetContext.resources.displayMetrics.density
                // Pixels are dp times density. For example, 100 dp at density 2.75 is 275 px.
                val widthPx = widthDp * density
                val heightPx = density * heightDp
                CommonLog.log(
                    "GWT:AppWidgetUtils",
                    "[common-1.0.11] " + widgetId + "-widget size dp: w=" + widthDp + " h=" + heightDp + ", px: w=" + widthPx + ".px h=" + heightPx + ".px"
                )
                var widgetStyleValue = com.bumptech.glide.c_2.x(bundle)
                CommonLog.log("GWT:AppWidgetUtils", "mode=" + Dimension.nameOf(widgetStyleValue) + " from options")
                // 0 means the options gave no mode, so it is derived here instead.
                if (widgetStyleValue == 0) {
                    // Sizes are read from appWidgetSizes only on SDK above 34 and when
                    // semWidgetStyle is not 2. Otherwise the aspect ratio decides.
                    if (bundle.getInt("semWidgetStyle", 1) != 2 && Build.VERSION.SDK_INT > 34) {
                        val packageName = widgetContext.packageName
                        com.bumptech.glide.c_2.i = "[" + packageName.substringAfterLast('.') + "]"
                        val sizeList = bundle.getParcelableArrayList<SizeF>("appWidgetSizes")
                        // A null list yields 0. An empty list makes min() and max() throw.
                        widgetStyleValue = if (sizeList == null) {
                            0
                        } else {
                            val config = widgetContext.resources.configuration
                            val widthList = sizeList.map { size -> size.width }
                            val heightList = sizeList.map { size -> size.height }
                            // Portrait uses the narrowest width and tallest height, landscape the opposite
                            if (config.orientation == 1) {
                                PortraitSizeResolver.resolveSizeMode(widthList.min(), heightList.max())
                            } else {
                                LandscapeSizeResolver.resolveSizeMode(widthList.max(), heightList.min())
                            }
                        }
                        LogHelper.logJoined(
                            com.bumptech.glide.c_2.i,
                            " ",
                            Dimension.nameOf(widgetStyleValue) + " size is calculated at 3rd launcher",
                            "GWT:AppWidgetUtils"
                        )
                    } else if (widthDp / heightDp < 1.5) {
                        widgetStyleValue = 1
                    } else {
                        widgetStyleValue = 2
                    }
                }
                val sizeLocal = infoLocal.b(Dimension(widgetStyleValue))
                // A missing key reads as 1, and only exactly 2 selects style 2. This matches the
                // check above.
                val styleValue = if (bundle.getInt("semWidgetStyle", 1) != 2) 1 else 2
                val styleLocal = CompositionLocals.LocalStyle.b(Column(styleValue))
                val colorfulLocal = CompositionLocals.LocalCompositor.b(compositor)
                val resolvedLabels = WidgetOptionsUtils.readLabelState(bundle)
                // These locals must be provided around variant 0, which casts and reads them.
                ni.a_2.e(
                    arrayOf<x1_2>(
                        appCtx,
                        hostLocal,
                        sizeLocal,
                        styleLocal,
                        colorfulLocal,
                        CompositionLocals.LocalLabelState.b(resolvedLabels),
                        r3.j_2.f.b(false)
                    ),
                    ng.b_2.o(currentComposer, -756471946, WidgetContentLambda(ctx, appWidget, 0)),
                    currentComposer, 56
                )
            }
            else -> {
                // Here the flags are tested before casting, so the composer is cast only when the
                // skip check can apply.
                if ((changedFlags and 11) == 2) {
                    val composerImpl = currentComposer as a0_2
                    if (composerImpl.z()) {
                        composerImpl.S()
                        return
                    }
                }
                ni.a_2.e(
                    arrayOf<x1_2>(
                        r3.j_2.b.b(ctx),
                        r3.j_2.d.b(t3.h_2(-1)),
                        CompositionLocals.LocalCompositor.b(compositor)
                    ),
                    ng.b_2.o(currentComposer, 236089769, PreviewLambda(appWidget, 2)),
                    currentComposer, 56
                )
            }
        }
    }

    override fun invoke(p1: j_2, p2: Int) {
        renderContent(p1, p2)
    }
}
