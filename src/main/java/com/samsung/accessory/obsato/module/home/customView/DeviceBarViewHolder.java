/*
 * Holds a DeviceBar and the icon, title, description and battery views of one device-bar row, each
 * looked up by id once in the constructor; VIEW_TYPE is 0. An id that is not found leaves its
 * field null.
 */
package com.samsung.accessory.obsato.module.home.customView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.l1_2;

import app.resources2.ViewIds;

public final class DeviceBarViewHolder extends l1_2 {
    public static final int VIEW_TYPE = 0;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView batteryView;
    public final ImageView iconView;
    public final DeviceBar bar;

    public DeviceBarViewHolder(DeviceBar bar, View view) {
        super(view);
        this.bar = bar;
        this.iconView = view.findViewById(ViewIds.image_icon);
        this.titleView = view.findViewById(ViewIds.text_title);
        this.descriptionView = view.findViewById(ViewIds.text_description);
        this.batteryView = view.findViewById(ViewIds.text_battery);
    }
}
