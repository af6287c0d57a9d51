/*
 * Declares a widget provider on GlanceBaseWidget that passes WidgetBudsControllerProvider to its
 * base class and supplies a new WidgetContent as its chip measure.
 */
package app.widget.buds;

import com.samsung.accessory.obsato.core.appwidget.WidgetBudsControllerProvider;

import ae.GlanceBaseWidget;

import base.ChipMeasure;

import app.widget.WidgetContent;

public final class BudsWidgetAProvider extends GlanceBaseWidget {
    @Override
    public final ChipMeasure chipMeasure() {
        return new WidgetContent();
    }

    public BudsWidgetAProvider() {
        super(WidgetBudsControllerProvider.class);
    }
}
