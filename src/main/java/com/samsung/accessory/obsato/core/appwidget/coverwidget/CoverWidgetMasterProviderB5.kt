/*
 * Gives the cover widget its b5 form. It keeps the option binding and broadcast handling of
 * CoverWidgetMasterProvider, but uses a CoverWidgetFactory keyed to this class as its state
 * definition and cover_widget_model_b5 as its model name.
 */
package com.samsung.accessory.obsato.core.appwidget.coverwidget

import android.content.Context
import android.widget.RemoteViews
import app.glance.template.TemplateAppWidget
import widget.CoverWidget
import widget.CoverWidgetFactory

class CoverWidgetMasterProviderB5 : CoverWidgetMasterProvider() {
    override fun createStateDefinition(): TemplateAppWidget = CoverWidgetFactory(CoverWidgetMasterProviderB5::class.java)

    override fun createRemoteViews(appWidgetId: Int, context: Context, modelName: String?): RemoteViews {
        val coverWidget: CoverWidget = CoverWidget(
            appWidgetId,
            context,
            CoverWidgetMasterProviderB5::class.java,
            "cover_widget_model_b5"
        )

        bindCoverWidget(coverWidget, context, appWidgetId)
        return coverWidget.createRemoteViews()
    }

    /**
     * Returns true unconditionally, unlike the class check in the base version.
     */
    override fun shouldUseGlance(): Boolean {
        return true
    }
}
