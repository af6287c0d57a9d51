/*
 * Widget provider that passes its receiver class to GlanceBaseWidget and supplies a WidgetPreview
 * as its ChipMeasure.
 */
package widget;

import base.ChipMeasure;

import app.widget.WidgetPreview;

import ae.GlanceBaseWidget;

public final class CoverWidgetFactory extends GlanceBaseWidget {
    public CoverWidgetFactory(Class receiverClass) {
        super(receiverClass);
    }

    @Override
    public final ChipMeasure chipMeasure() {
        return new WidgetPreview();
    }
}
