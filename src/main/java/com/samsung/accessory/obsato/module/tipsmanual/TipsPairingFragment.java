/*
 * Fills an animated tip page with its raw animation, a title and two description paragraphs
 * separated by a blank line; it adds no button.
 */
package com.samsung.accessory.obsato.module.tipsmanual;

import android.content.Context;
import android.view.View;

import app.resources2.Raw;
import app.resources2.StringIds;

public class TipsPairingFragment extends TipsAnimationFragment {

    public TipsPairingFragment() {
        super();
    }

    @Override
    public final void setupContent(Context context, View view) {

        setAnimationResource(Raw.tips_pairing);
        setTitle(StringIds.tips_pairing_title);
        setContents(getText(StringIds.tips_pairing_desc_1) + "\n\n" + getText(StringIds.tips_pairing_desc_2));
    }
}
