/*
 * Fills an image tip page with a fixed drawable, a title and two description paragraphs, and sets
 * no button.
 */
package com.samsung.accessory.obsato.module.tipsmanual;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.resources2.DrawableIds;
import app.resources2.StringIds;

public class TipsHealthyUseFragment extends TipsImageFragment {

    public TipsHealthyUseFragment() {
        super();
    }

    @Override
    public final void setupContent(Context context, View view) {

        Log.i("TipsImageFragment", "setImage");
        imageView.setBackgroundResource(DrawableIds.tips_healthy_use);
        imageView.setVisibility(View.VISIBLE);
        // Emptying the container first means a repeated setupContent call still shows a single
        // image.
        container.removeAllViews();
        container.addView(imageView);
        setTitle(StringIds.tips_healthy_earbud_use);
        // The two texts are joined with a blank line between them.
        setContents(getText(StringIds.tips_healthy_earbud_use_desc_1)
                        + "\n\n" + getText(StringIds.tips_healthy_earbud_use_desc_2));
    }
}
