/*
 * Keeps one ViewPagerAppBarView in a final field so it can be passed wherever q3_2 is expected.
 */
package ui.appbar;

import androidx.appcompat.widget.q3_2;

import com.google.android.material.appbar.model.view.ViewPagerAppBarView;

public final class AppBarViewHolder implements q3_2 {
    public final ViewPagerAppBarView view;

    public AppBarViewHolder(ViewPagerAppBarView viewPagerAppBarView) {
        this.view = viewPagerAppBarView;
    }
}
