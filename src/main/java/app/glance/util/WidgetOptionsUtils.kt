package app.glance.util

import android.content.Context
import android.os.Bundle
import app.glance.sizing.sizeClassOf
import app.glance.template.TemplateState

/**
 * Template values read from a widget's host options.
 */
object WidgetOptionsUtils {
    /** The context data the template provides to its content: the application context. */
    @JvmStatic
    fun contextData(context: Context): Context = context.applicationContext ?: context

    /**
     * The label and shadow switches the host set in the options; a host that sets none leaves
     * all three off.
     */
    @JvmStatic
    fun readLabelState(options: Bundle): TemplateState = TemplateState(
        options.getBoolean("semIconLabelOn", false),
        options.getBoolean("semWidgetLabelOn", false),
        options.getBoolean("semShowShadow", false),
        0
    )

    /**
     * The size class (a layout.Dimension bit) of the cell spans the host set in the options; 0
     * when it set none, and the caller then works the size class out from the sizes.
     */
    @JvmStatic
    fun readSizeMode(options: Bundle): Int {
        val columns = options.getInt("semAppWidgetColumnSpan", 0)
        val rows = options.getInt("semAppWidgetRowSpan", 0)
        return if (columns <= 0 || rows <= 0) 0 else sizeClassOf(columns, rows)
    }
}
