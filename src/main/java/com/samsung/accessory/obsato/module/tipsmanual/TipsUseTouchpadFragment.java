/*
 * Touchpad tip page that adds a button labelled with the search-settings string to the base page
 * and repeats the base highlighting as a final override.
 */
package com.samsung.accessory.obsato.module.tipsmanual;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.appcompat.widget.o3_2;

import app.resources2.StringIds;

public class TipsUseTouchpadFragment extends TipsUseTouchpadBasicFragment {

    public TipsUseTouchpadFragment() {
        super();
    }

    @Override
    public final void setupContent(Context context, View view) {
        // This call must come first: the base builds the four texts and calls updateHighlight(0),
        // which already dispatches to the override below.
        super.setupContent(context, view);

        setButton(StringIds.search_settings_title, new o3_2(29, this));
    }

    @Override
    public final void updateHighlight(int index) {
        applySpans(index);
        setContents(new SpannableStringBuilder()
                .append(singleTapText).append("\n\n")
                .append(doubleTapText).append("\n\n")
                .append(tripleTapText).append("\n\n")
                .append(touchHoldText));
    }
}
