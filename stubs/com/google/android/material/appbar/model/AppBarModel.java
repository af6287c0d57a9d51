package com.google.android.material.appbar.model;

import android.view.View;

/**
 * Stand-in for the app bar content model of the maker's Material fork: what an app bar view shows,
 * with the listener of its buttons.
 */
public abstract class AppBarModel {
    /** Told of a click on a button of the app bar, with the model shown. */
    public interface OnClickListener {
        void onClick(View view, AppBarModel model);
    }
}
