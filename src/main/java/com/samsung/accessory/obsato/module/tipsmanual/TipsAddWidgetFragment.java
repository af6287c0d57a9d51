/*
 * Builds the add-widget tip page: setupContent places a fixed image in the container and sets the
 * title, the description and an action button. It then hides the button's layout unless
 * AppWidgetManager reports that pinning app widgets is supported.
 */
package com.samsung.accessory.obsato.module.tipsmanual;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.o3_2;

import com.samsung.accessory.obsato.Application;

import app.resources2.DrawableIds;
import app.resources2.StringIds;

import app.selloff.DeviceUtils;

public class TipsAddWidgetFragment extends TipsImageFragment {

    public TipsAddWidgetFragment() {
        super();
    }

    @Override
    public final void setupContent(Context context, View view) {

        Log.i("TipsImageFragment", "setImage");
        imageView.setBackgroundResource(DrawableIds.tips_add_widget_bud2_to_bud2pro);
        imageView.setVisibility(View.VISIBLE);
        container.removeAllViews();
        container.addView(imageView);
        setTitle(StringIds.tips_add_widget);
        setContents(getText(StringIds.tips_add_widget_desc));
        setButton(StringIds.tips_add_now, new o3_2(22, this));

        // The button is shown only when a widget can be pinned from the app
        boolean supported = false;
        if (DeviceUtils.isWidgetSupported()) {
            // Any Throwable from the manager query is printed and counted as unsupported, so the
            // button stays hidden and the page still loads.
            try {
                supported = AppWidgetManager.getInstance(Application.instance).isRequestPinAppWidgetSupported();
            } catch (Throwable e) {
                e.printStackTrace();
                supported = false;
            }
        }
        int visibility = supported ? View.VISIBLE : View.GONE;
        // When there is no button layout, the visibility is not applied at all.
        if (buttonLayout != null)
            buttonLayout.setVisibility(visibility);
    }
}
