/*
 * Fills an animated tip page: the parent loads and places the raw animation, then the title, a
 * two-paragraph description and a button labelled with the test-fit string are set.
 */
package com.samsung.accessory.obsato.module.tipsmanual;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.o3_2;

import app.resources2.Raw;
import app.resources2.StringIds;

public class TipsHowToWearFragment extends TipsAnimationFragment {

    public TipsHowToWearFragment() {
        super();
    }

    @Override
    public final void setupContent(Context context, View view) {

        setAnimationResource(Raw.tips_how_to_wear);

        setTitle(StringIds.tips_check_your_earbud_fit);
        setContents(getText(StringIds.tips_how_to_wear_desc1) +
                "\n\n" + getText(StringIds.tips_how_to_wear_desc3));
        setButton(StringIds.tips_test_fit, new o3_2(25, this));
    }
}
