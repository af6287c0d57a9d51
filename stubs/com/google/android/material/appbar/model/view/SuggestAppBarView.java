package com.google.android.material.appbar.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.model.AppBarModel;
import com.google.android.material.appbar.model.ButtonModel;

/**
 * Stand-in for the suggestion app bar view of the maker's Material fork: shows a model and passes
 * clicks on its buttons and on its close button to their listeners.
 */
public class SuggestAppBarView extends LinearLayout {
    public AppBarModel model;

    public SuggestAppBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A click on the close button. */
    public static void a(AppBarModel.OnClickListener listener, SuggestAppBarView view, View clicked) {
        if (listener != null) {
            listener.onClick(clicked, view.model);
        }
    }

    /** A click on one of the model's buttons. */
    public static void b(ButtonModel button, SuggestAppBarView view, View clicked) {
        if (button.clickListener != null) {
            button.clickListener.onClick(clicked, view.model);
        }
    }
}
