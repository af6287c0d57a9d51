package com.google.android.material.appbar.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.s3_2;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for the paged app bar view of the maker's Material fork: a ViewPager2 of app bar pages
 * over a page indicator.
 */
public class ViewPagerAppBarView extends LinearLayout {
    private final ViewPager2 viewpager;
    private final s3_2 indicator;

    public ViewPagerAppBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewpager = new ViewPager2(context);
        indicator = new s3_2(context, null);
        addView(viewpager);
        addView(indicator);
    }

    public ViewPager2 getViewpager() {
        return viewpager;
    }

    public s3_2 getIndicator() {
        return indicator;
    }
}
