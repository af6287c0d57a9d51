package com.google.android.material.chip;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Stand-in for the expand button of the maker's Material fork: turned over when expanded.
 */
public class SeslExpansionButton extends AppCompatImageButton {
    public SeslExpansionButton(Context context) {
        super(context);
    }

    public void setExpanded(boolean expanded) {
        setActivated(expanded);
        setRotation(expanded ? 180f : 0f);
    }
}
