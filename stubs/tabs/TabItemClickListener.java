package tabs;

import androidx.appcompat.widget.q3_2;

import com.google.android.material.appbar.model.view.ViewPagerAppBarView;

/**
 * Stand-in for the indicator click listener of the maker's Material fork's paged app bar: it knows
 * the app bar view (host) whose pager a click on a dot moves.
 */
public class TabItemClickListener implements q3_2 {
    public final ViewPagerAppBarView host;

    public TabItemClickListener(ViewPagerAppBarView host) {
        this.host = host;
    }
}
