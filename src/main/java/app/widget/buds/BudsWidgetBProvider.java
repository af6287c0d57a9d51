/*
 * Declares a widget provider on GlanceBaseWidget that passes WidgetBudsControllerProvider to its
 * base class and supplies a new WidgetContent2 as its chip measure.
 */
package app.widget.buds;

import com.samsung.accessory.obsato.core.appwidget.WidgetBudsControllerProvider;

import ae.GlanceBaseWidget;

import base.ChipMeasure;

import app.widget.WidgetContent2;

public final class BudsWidgetBProvider extends GlanceBaseWidget {
    @Override
    public final ChipMeasure chipMeasure() {
        return new WidgetContent2();
    }

    public BudsWidgetBProvider() {
        super(WidgetBudsControllerProvider.class);
    }
}
