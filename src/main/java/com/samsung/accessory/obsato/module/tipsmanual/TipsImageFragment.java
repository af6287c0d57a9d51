/*
 * Base for tip pages that show a still image in the inherited imageView. Subclasses set the image
 * and texts in setupContent. This class only logs lifecycle steps and, in onViewCreated, attaches
 * a click handler to the image, skipping this when imageView is null.
 */
package com.samsung.accessory.obsato.module.tipsmanual;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.o3_2;

import app.tips.TipsBasicFragment;

public abstract class TipsImageFragment extends TipsBasicFragment {

    public TipsImageFragment() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("TipsImageFragment", "onResume");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("TipsImageFragment", "onViewCreated");

        if (imageView != null) {
            imageView.setOnClickListener(new o3_2(26, this));
        }
    }
}
