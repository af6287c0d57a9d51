/*
 * Gives the cover widget its b5 2x2 form. It reuses the base binding and broadcast handling, with
 * a CoverWidgetFactory keyed to this class and the cover_widget_model_b5_2x2 model name.
 */
package com.samsung.accessory.obsato.core.appwidget.coverwidget

import android.content.Context
import android.widget.RemoteViews
import app.glance.template.TemplateAppWidget
import widget.CoverWidget
import widget.CoverWidgetFactory

/**
 * This class does not override shouldUseGlance, because the base version already returns true for
 * exactly this class.
 */
class CoverWidgetMasterProviderB52X2 : CoverWidgetMasterProvider() {
    override fun createStateDefinition(): TemplateAppWidget {
        return CoverWidgetFactory(com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB52X2::class.java)
    }

    override fun createRemoteViews(
        appWidgetId: Int,
        context: Context,
        modelName: String?
    ): RemoteViews {
        val coverWidget = CoverWidget(
            appWidgetId,
            context,
            com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB52X2::class.java,
            "cover_widget_model_b5_2x2"
        )
        bindCoverWidget(coverWidget, context, appWidgetId)

        return coverWidget.createRemoteViews()
    }
}
