/*
 * Builds the composable body of a TemplateAppWidget, with one of three bodies chosen by variant.
 * TemplateAppWidget starts provideGlance with variant 1 and runGlanceSession with variant 2.
 * Variant 1 reads the widget options bundle and derives a host type, size mode, style and label
 * state. It provides these as composition locals and then composes variant 0 beneath them. Variant
 * 0 consumes those locals and renders through the TemplateColors theme on SDK 34 and below; above
 * that it logs the state and renders PreviewLambda with the current size. Variant 2 provides the
 * context, a placeholder AppWidgetId(-1) and the default compositor before rendering
 * PreviewLambda.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.glance.template

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.SizeF
import app.common.CommonLog
import layout.Column
import layout.Dimension
import app.glance.options.HostType
import app.glance.sizing.LandscapeSizeResolver
import app.glance.sizing.PortraitSizeResolver
import app.glance.theme.TemplateColors
import app.glance.util.WidgetOptionsUtils
import logs.LogHelper
import androidx.compose.runtime.Composer as a0_2
import androidx.compose.runtime.Composer as j_2

/**
 * Element type of the arrays of provided values passed below.
 */
private typealias x1_2 = androidx.compose.runtime.ProvidedValue<*>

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

    // In every variant, if the change flags match the unchanged pattern and the composer is
    // skipping, the group is skipped and the method returns without emitting anything.
    fun renderContent(currentComposer: j_2, changedFlags: Int) {
        val compositor = TemplateCompositor.DEFAULT
        var hasChanged = variant
        val ctx = context
        val appWidget = widget
        // Stays 2 only when semHostType is exactly 2; every other value is remapped below.
        var resolvedHost = 2
        when (hasChanged) {
            0 -> {
                val composerImpl = currentComposer as a0_2
                if ((changedFlags and 11) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                    return
                }
                // Reads what variant 1 provides under smallLocal, which is the readLabelState
                // result; the cast fails if anything else was provided there.
                val theme = composerImpl.consume(CompositionLocals.smallLocal) as TemplateState
                if (Build.VERSION.SDK_INT <= 34) {
                    // Each SDK branch sits in its own replace group with a distinct key, so their
                    // composition state is kept apart.
                    composerImpl.startReplaceGroup(895475206)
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
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(895475813)
                    // The id local read here is the one variant 1 turns into widgetId; it is used
                    // only for the log line below.
                    val localWidgetId = composerImpl.consume(r3.j_2.d)
                    val size = Dimension.nameOf((composerImpl.consume(CompositionLocals.highContrastLocal) as Dimension).value)
                    val colorfulOn = (composerImpl.consume(CompositionLocals.mediumLocal) as Column).value
                    // Variant 1 provides 1 or 2 here, so 2 gives "monotone" and 1 falls to
                    // "colorful".
                    val style = when (colorfulOn) {
                        2 -> "monotone"
                        3 -> "colorful|monotone"
                        else -> "colorful"
                    }
                    val host = HostType.nameOf((composerImpl.consume(CompositionLocals.primaryLocal) as HostType).value)
                    val iconLabelOn = theme.iconLabelOn
                    // Collects the widget id, size, style, host and label flags into a single
                    // diagnostic message.
                    val sb = StringBuilder("[template-1.0.14] provideContent: widgetId=")
                    sb.append(localWidgetId).append(", size=").append(size).append(", style=")
                    sb.append(style).append(", host=").append(host).append(", iconLabelOn=")
                    val message = sb.append(iconLabelOn).append(", widgetLabelOn=").append(theme.widgetLabelOn).toString()
                    LogHelper.logJoined(com.bumptech.glide.c_2.i, " ", message, "GWT:TemplateAppWidget")
                    // This value, computed from the context, is wrapped and provided under the
                    // same local that variant 1 reads the widget size from.
                    val currentSize = kotlinx.coroutines.c0_2.C(ctx, currentComposer)
                    ni.a_2.e(
                        arrayOf<x1_2>(r3.j_2.a.provides(x1.e_2(currentSize))),
                        ng.b_2.o(currentComposer, -1082953510, PreviewLambda(appWidget, 1)),
                        currentComposer, 56
                    )
                    composerImpl.endReplaceGroup()
                }
            }
            1 -> {
                val composerImpl = currentComposer as a0_2
                if ((changedFlags and 11) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                    return
                }
                // Glance supplies the app widget options bundle through LocalAppWidgetOptions; the
                // sem keys below are read from it.
                val bundle = composerImpl.consume(androidx.glance.appwidget.LocalAppWidgetOptions) as Bundle
                val appCtx = CompositionLocals.tertiaryLocal.provides(WidgetOptionsUtils.contextData(ctx))
                // Maps semHostType 1 to 1, 2 to 2 and 4 to 4; any other value, including a missing
                // key that reads as 0, maps to 0.
                val semHostType = bundle.getInt("semHostType", 0)
                if (semHostType == 1) {
                    resolvedHost = 1
                } else if (semHostType != 2) {
                    resolvedHost = if (semHostType == 4) 4 else 0
                }
                val hostLocal = CompositionLocals.primaryLocal.provides(HostType(resolvedHost))
                val infoLocal = CompositionLocals.highContrastLocal
                val widgetContext = composerImpl.consume(r3.j_2.b) as Context
                composerImpl.startReplaceGroup(366575109)
                // Falls back to -1 when the id local does not hold an AppWidgetId.
                val widgetId = if (composerImpl.consume(r3.j_2.d) is androidx.glance.appwidget.AppWidgetId) {
                    val idObj = composerImpl.consume(r3.j_2.d)
                    (idObj as androidx.glance.appwidget.AppWidgetId).appWidgetId
                } else {
                    -1
                }
                composerImpl.endReplaceGroup()
                // Width and height come out in dp; pixels are dp times density, so 200 dp at
                // density 2.5 is 500 px. The pixel values are used only in the log.
                val sizeDp = x1.e_2.packed(composerImpl.consume(r3.j_2.a))
                val widthDp = x1.e_2.b(sizeDp)
                val heightDp = x1.e_2.a(sizeDp)
                val sq = widgetContext.packageName
                // Keeps only the last package segment, so a package ending in ".clock" becomes
                // "[clock]"; this value is later passed as the first argument to logJoined.
                val point = sq.substringAfterLast('.')
                com.bumptech.glide.c_2.i = "[$point]"
                val density = widgetContext.resources.displayMetrics.density
                val widthPx = widthDp * density
                val heightPx = density * heightDp
                CommonLog.log(
                    "GWT:AppWidgetUtils",
                    "[common-1.0.11] " + widgetId + "-widget size dp: w=" + widthDp + " h=" + heightDp + ", px: w=" + widthPx + ".px h=" + heightPx + ".px"
                )
                // A result of 0 means the options gave no usable mode, and the branches below then
                // compute one.
                var widgetStyleValue = WidgetOptionsUtils.readSizeMode(bundle)
                CommonLog.log("GWT:AppWidgetUtils", "mode=" + Dimension.nameOf(widgetStyleValue) + " from options")
                if (widgetStyleValue == 0) {
                    // Computes the mode from the reported sizes only when the style is not 2 and
                    // the SDK is above 34. Otherwise the mode comes from the aspect ratio: 250 by
                    // 200 dp gives 1.25, which maps to 1, and 320 by 160 gives 2.0, which maps to
                    // 2.
                    if (bundle.getInt("semWidgetStyle", 1) != 2 && Build.VERSION.SDK_INT > 34) {
                        val packageName = widgetContext.packageName
                        com.bumptech.glide.c_2.i = "[" + packageName.substringAfterLast('.') + "]"
                        val sizeList = bundle.getParcelableArrayList<SizeF>("appWidgetSizes")
                        // A null or empty list yields 0.
                        widgetStyleValue = if (sizeList.isNullOrEmpty()) {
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
                val sizeLocal = infoLocal.provides(Dimension(widgetStyleValue))
                // Style is 2 only when semWidgetStyle is exactly 2; a missing key defaults to 1.
                val styleValue = if (bundle.getInt("semWidgetStyle", 1) != 2) 1 else 2
                val styleLocal = CompositionLocals.mediumLocal.provides(Column(styleValue))
                val colorfulLocal = CompositionLocals.secondaryLocal.provides(compositor)
                val resolvedLabels = WidgetOptionsUtils.readLabelState(bundle)
                // Provides all seven values and then composes variant 0 beneath them, so variant
                // 0's consume calls see the values derived here.
                ni.a_2.e(
                    arrayOf<x1_2>(
                        appCtx,
                        hostLocal,
                        sizeLocal,
                        styleLocal,
                        colorfulLocal,
                        CompositionLocals.smallLocal.provides(resolvedLabels),
                        r3.j_2.f.provides(false)
                    ),
                    ng.b_2.o(currentComposer, -756471946, WidgetContentLambda(ctx, appWidget, 0)),
                    currentComposer, 56
                )
            }
            else -> {
                // Unlike the other variants, this one casts the composer only when the flags
                // already match.
                if ((changedFlags and 11) == 2) {
                    val composerImpl = currentComposer as a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Provides the context, a placeholder AppWidgetId(-1) and the default compositor,
                // so any code below that reads the id local gets -1.
                ni.a_2.e(
                    arrayOf<x1_2>(
                        r3.j_2.b.provides(ctx),
                        r3.j_2.d.provides(androidx.glance.appwidget.AppWidgetId(-1)),
                        CompositionLocals.secondaryLocal.provides(compositor)
                    ),
                    ng.b_2.o(currentComposer, 236089769, PreviewLambda(appWidget, 2)),
                    currentComposer, 56
                )
            }
        }
    }

    // Forwards the composer and change flags unchanged to renderContent.
    override fun invoke(p1: j_2, p2: Int) {
        renderContent(p1, p2)
    }
}
