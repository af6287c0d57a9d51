/*
 * Gives the cover widget its b5 4x2 form. It reuses the base binding and broadcast handling, with
 * a CoverWidgetFactory keyed to this class and the cover_widget_model_b5_4x2 model name.
 */
package com.samsung.accessory.obsato.core.appwidget.coverwidget

import android.content.Context
import android.widget.RemoteViews
import app.glance.template.TemplateAppWidget
import widget.CoverWidget
import widget.CoverWidgetFactory

class CoverWidgetMasterProviderB54X2 : CoverWidgetMasterProvider() {
    override fun createStateDefinition(): TemplateAppWidget  = CoverWidgetFactory(CoverWidgetMasterProviderB54X2::class.java)

    override fun createRemoteViews(
        appWidgetId: Int,
        context: Context,
        modelName: String?
    ): RemoteViews  {
        val coverWidget = CoverWidget(
            appWidgetId,
            context,
            CoverWidgetMasterProviderB54X2::class.java,
            "cover_widget_model_b5_4x2"
        )
        bindCoverWidget(coverWidget, context, appWidgetId)

        return coverWidget.createRemoteViews()
    }

    /**
     * Returns true unconditionally, as the B5 provider does, rather than relying on the base class
     * check.
     */
    override fun shouldUseGlance(): Boolean {
        return true
    }

}
