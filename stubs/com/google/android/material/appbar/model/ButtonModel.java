package com.google.android.material.appbar.model;

/**
 * Stand-in for a button of an app bar model of the maker's Material fork: its text and listener.
 */
public class ButtonModel {
    public final CharSequence text;
    public final AppBarModel.OnClickListener clickListener;

    public ButtonModel(CharSequence text, AppBarModel.OnClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
    }
}
