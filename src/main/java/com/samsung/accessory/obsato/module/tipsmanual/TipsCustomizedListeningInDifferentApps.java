/*
 * Fills an animated tip page: setAnimationResource loads the raw animation and puts the view in
 * the container, then the title, the description text and a button labelled with the
 * search-settings string are set.
 */
package com.samsung.accessory.obsato.module.tipsmanual;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.o3_2;

import app.resources2.Raw;
import app.resources2.StringIds;

public class TipsCustomizedListeningInDifferentApps extends TipsAnimationFragment {

    public TipsCustomizedListeningInDifferentApps() {
        super();
    }

    @Override
    public final void setupContent(Context context, View container) {

        setAnimationResource(Raw.piano_tips_customized_listening_in_different_apps);
        setTitle(StringIds.custom_feature);
        setContents(getText(StringIds.custom_feature_desc_piano));
        setButton(StringIds.search_settings_title, new o3_2(24, this));
    }
}
