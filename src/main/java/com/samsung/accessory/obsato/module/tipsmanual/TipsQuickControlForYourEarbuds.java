/*
 * Fills an animated tip page with its raw animation, a title and a single description text wrapped
 * in a StringBuilder; no button is set.
 */
package com.samsung.accessory.obsato.module.tipsmanual;

import android.content.Context;
import android.view.View;

import app.resources2.Raw;
import app.resources2.StringIds;

public class TipsQuickControlForYourEarbuds extends TipsAnimationFragment {

    public TipsQuickControlForYourEarbuds() {
        super();
    }

    @Override
    public final void setupContent(Context context, View view) {

        setAnimationResource(Raw.piano_tips_quick_control_for_your_earbuds);
        setTitle(StringIds.tips_quick_control_for_your_earbuds_title);
        setContents(new StringBuilder().append(getText(StringIds.tips_list_quick_control_for_your_earbuds_desc)));
    }
}
