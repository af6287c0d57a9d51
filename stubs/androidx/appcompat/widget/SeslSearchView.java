package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.samsung.accessory.obsato.R;

/**
 * Stand-in for the search view of the maker's AndroidX fork, built on Google's SearchView: the
 * fork's up button (b0, id search_back_btn) sits before the search field, hidden until the screen
 * shows it, and its voice input (SVI) state is K0, checked against the maker's voice input app
 * (package Q0) and that app's locales (o()). The maker's voice input app is not on a stock phone:
 * it has no package name here and supports no locale, so SVI stays off.
 */
public class SeslSearchView extends SearchView {
    /** Package of the maker's voice input app; none on a stock phone. */
    public static final String Q0 = "";

    /** Whether the maker's voice input (SVI) is on. */
    public boolean K0;

    /** The fork's up button. */
    public final ImageView b0;

    public SeslSearchView(Context context) {
        this(context, null);
    }

    public SeslSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.searchViewStyle);
    }

    public SeslSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        b0 = new ImageView(context);
        b0.setId(R.id.search_back_btn);
        b0.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        b0.setContentDescription(context.getString(androidx.appcompat.R.string.abc_action_bar_up_description));
        b0.setVisibility(View.GONE);
        addView(b0, 0);
    }

    /** Whether the maker's voice input supports the system locale: it supports none here. */
    public boolean o() {
        return false;
    }
}
