/*
 * A switch that refuses to become clickable while it is disabled.
 */
package com.samsung.accessory.obsato.core.searchable.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class CustomSwitch extends SwitchCompat {
    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setClickable(boolean clickable) {
        // setClickable(true) on a disabled switch stores false, and setClickable(false) always
        // stores false.
        super.setClickable(clickable && isEnabled());
    }
}
