/*
 * Base fragment for a tips screen. It inflates a shared layout, finds the title, contents, button
 * and image views, and then lets a subclass fill them through setupContent. Once content is set,
 * it records the root's content description, sizes the container from the screen configuration,
 * and builds a map from tip titles to longer spoken descriptions. getContentDescription reads the
 * current title back and looks it up in that map, so it relies on onViewCreated having run.
 * onResume returns the scroll position to the top each time the fragment comes back.
 */
package app.tips;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.o3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import debug.DebugLog;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import common.CommonUtil;

import com.samsung.accessory.obsato.Application;

import java.util.HashMap;

public abstract class TipsBasicFragment extends Fragment {
    public TextView buttonText;
    public ConstraintLayout container;
    public TextView contentsView;
    public FrameLayout buttonLayout;
    public ImageView imageView;
    public int layoutWidth;
    public ScrollView scrollView;
    public TextView titleView;
    /**
     * Keys are localized title strings and values are their accessibility descriptions; it is
     * filled only in onViewCreated, so lookups made before that return null.
     */
    public final HashMap titleDescMap = new HashMap();

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(Layout2.fragment_tips_basic, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // scrollView is assigned in onViewCreated, which the fragment lifecycle runs before
        // onResume.
        this.scrollView.scrollTo(0, 0);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        this.scrollView = (ScrollView) view.findViewById(ViewIds.scroll_view);
        this.container = (ConstraintLayout) view.findViewById(ViewIds.layout_tips_basic_view_container);
        this.titleView = (TextView) view.findViewById(ViewIds.text_tips_basic_title);
        this.contentsView = (TextView) view.findViewById(ViewIds.text_tips_basic_contents);
        this.buttonText = (TextView) view.findViewById(ViewIds.text_tips_basic_button);
        this.buttonLayout = (FrameLayout) view.findViewById(ViewIds.layout_tips_basic_button);
        this.imageView = (ImageView) view.findViewById(ViewIds.imgView);
        // The image starts hidden before setupContent runs, so a subclass that needs it must make
        // it visible itself.
        this.imageView.setVisibility(View.GONE);
        LinearLayout contentsContainer = (LinearLayout) view.findViewById(ViewIds.layout_tips_basic_contents_container);
        // setupContent runs before the description on the next line is built, so that description
        // is taken from the filled-in views.
        this.setupContent(this.getContext(), view);
        view.setContentDescription(CommonUtil.collectText(view));
        Configuration configuration = Application.instance.getResources().getConfiguration();
        int screenWidth = configuration.screenWidthDp;
        // Usable width in dp: 75% on very wide screens, 86% on large ones, otherwise the full width
        float widthDp;
        // Worked values: a 1000 dp wide screen gives 750 dp; a 700 by 500 dp screen gives 602 dp;
        // a 700 by 400 dp screen, or a 400 dp one, keeps its full width.
        if(screenWidth < 960) {
            if(screenWidth >= 589 && configuration.screenHeightDp > 411) {
                widthDp = ((float)screenWidth) * 86.0f / 100f;
            }
            else {
                widthDp = (float)screenWidth;
            }
        }
        else {
            widthDp = ((float)screenWidth) * 75.0f / 100f;
        }
        // Converts dp to pixels as dp times densityDpi over 160; for example, 400 dp at 480 dpi
        // gives 1200 px.
        screenWidth = ((int)(widthDp * ((float)configuration.densityDpi) / 160f));
        Log.i("Piano_TipsBasicFragment", "getScreenWidth() : screenWidthDp = " + configuration.screenWidthDp + " (" + configuration.densityDpi + "), result = " + screenWidth);
        this.layoutWidth = 0 + screenWidth;
        // The threshold is 360 dp in pixels, which is 1080 px at 480 dpi; a 320 dp screen at that
        // density gives 960 px, so the container becomes a fixed 960 by 960 square.
        if(this.layoutWidth < (int)(((float)configuration.densityDpi) * 360f / 160f)) {
            DebugLog.logValue(new StringBuilder("Change parent layout with max screen width : "), this.layoutWidth, "Piano_TipsBasicFragment");
            this.container.getLayoutParams().width = this.layoutWidth;
            this.container.getLayoutParams().height = this.layoutWidth;
            this.container.requestLayout();
        }

        HashMap titleDescMap = this.titleDescMap;
        // Keys are resolved in the current locale, so a title only matches if it was set from the
        // same resources; equal titles would overwrite earlier entries.
        titleDescMap.put(this.getString(StringIds.tips_quick_control_for_your_earbuds_title), this.getString(StringIds.animation_tips_quick_control_for_your_earbuds_title_desc));
        titleDescMap.put(this.getString(StringIds.custom_feature), this.getString(StringIds.animation_custom_feature_desc));
        titleDescMap.put(this.getString(StringIds.tips_360_audio_recording), this.getString(StringIds.animation_tips_360_audio_recording_desc));
        titleDescMap.put(this.getString(StringIds.tips_adaptive_noise_control_title), this.getString(StringIds.ainimation_tips_adaptive_noise_control_title_animation));
        titleDescMap.put(this.getString(StringIds.fit_test_check_your_earbud_fit), this.getString(StringIds.animation_fit_test_check_your_earbud_fit_desc));
        titleDescMap.put(this.getString(StringIds.settings_touchpad), this.getString(StringIds.animation_settings_touchpad_desc));
        titleDescMap.put(this.getString(StringIds.tips_add_widget), this.getString(StringIds.image_tips_add_widget_desc));
        titleDescMap.put(this.getString(StringIds.tips_healthy_earbud_use), this.getString(StringIds.image_tips_healthy_earbud_use_desc));
    }

    public abstract void setupContent(Context context, View view);

    /**
     * Sets the label, attaches the click listener, announces the label followed by the button
     * word, and makes the button visible.
     */
    public final void setButton(int resId, o3_2 clickListener) {
        if(this.buttonText != null) {
            this.buttonText.setText(resId);
        }

        if(this.buttonLayout != null) {
            this.buttonLayout.setOnClickListener(clickListener);
        }

        this.buttonLayout.setContentDescription(this.getString(resId) + ", " + this.getString(StringIds.va_button));
        if(this.buttonLayout != null) {
            this.buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void setContents(CharSequence text) {
        if(this.contentsView != null) {
            this.contentsView.setText(text);
        }
    }

    public final void setTitle(int resId) {
        if(this.titleView != null) {
            this.titleView.setText(resId);
        }
    }

    /**
     * The pairing title is checked before the map because it has no map entry; any other unmapped
     * title yields null.
     */
    public final String getContentDescription() {
        String title = (String)this.titleView.getText();
        if(title.equals(this.getString(StringIds.tips_pairing_title))) {
            return this.getString(StringIds.animation_tips_pairing_title_desc_bud2);
        }

        return (String)this.titleDescMap.get(title);
    }
}
