/*
 * Sets up the horizontal tips pager of a tips card and works out the pixel width one tip takes.
 * The constructor gives the pager a horizontal LinearLayoutManager, a new VelriBexTipsAdapter and
 * a snap helper, then adds a CardSnapScrollListener that draws into the swipe indicator.
 */
package card.holder;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import debug.DebugLog;
import app.velribex.tips.CardSnapScrollListener;
import app.velribex.tips.VelriBexTipsAdapter;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import common.LogUtil;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.card.CardTips;

import java.util.ArrayList;

public final class TipsCardHolder extends CardHolderBase {
    public static final int DEFAULT_MODE = 0;

    public final Activity activity;
    public final View view;
    public final VelriBexTipsAdapter adapter;
    public final CardSnapScrollListener indicatorHelper;
    public final int indicatorSpacing;

    public int tipWidth;

    /**
     * Mutable width in pixels, computed from the screen configuration at construction.
     */
    public final ArrayList<CueTip> items = new ArrayList<>();

    public TipsCardHolder(CardTips card, View view) {
        super(view);
        activity = card.activity;
        this.view = view;

        LinearLayout frameIndicator = view.findViewById(ViewIds.indicatorFrameTips);
        LinearLayout indicator = view.findViewById(ViewIds.swipeIndicatorTips);

        RecyclerView pager = view.findViewById(ViewIds.main_tips_pager);
        adapter = new VelriBexTipsAdapter();
        androidx.recyclerview.widget.c0_2 snapHelper = new androidx.recyclerview.widget.c0_2();

        LinearLayoutManager lm = new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false);
        pager.setLayoutManager(lm);
        pager.setAdapter(adapter);
        snapHelper.attachToRecyclerView(pager);

        // The listener gets the same layout manager and snap helper the pager uses, so its
        // position readings match what the pager shows.
        indicatorHelper = new CardSnapScrollListener(card, indicator, DrawableIds.main_indicator_circle, lm, snapHelper);

        pager.addOnScrollListener(indicatorHelper);

        Configuration configuration = Application.instance.getResources().getConfiguration();
        int screenWidth = configuration.screenWidthDp;
        int screenHeight = configuration.screenHeightDp;
        int density = configuration.densityDpi;
        float result;

        // Cards take only part of the width on large screens
        if (screenWidth >= 960) {
            // Example: 1000 dp wide at 320 dpi gives 750 dp, 1500 px after scaling, then 1412 px
            // once 44 dp (88 px) is taken off.
            result = 75f * screenWidth / 100;
        } else if (screenWidth >= 589 && screenHeight > 411) {
            // Needs both at least 589 dp width and more than 411 dp height; a 700 by 400 dp screen
            // fails this and gets the full width. Example: 600 dp at 480 dpi gives 516 dp, 1548
            // px, then 1416 px.
            result = 86f * screenWidth / 100;
        } else {
            result = 1f * screenWidth;
        }
        // Converts dp to px with density over 160; 400 dp at 420 dpi becomes 1050 px.
        result = result * density / 160;
        // Logs the width before the 44 dp subtraction, so the logged result is larger than the
        // final tipWidth.
        DebugLog.logValue(LogUtil.startBuilder("getScreenWidth() : screenWidthDp = ", screenWidth, " (", density, "), result = "), (int) result, "Piano_CardTips");
        tipWidth = (int) result;

        tipWidth -= (int) (44f * configuration.densityDpi / 160);
        // 40 dp in pixels, cut toward zero; 80 px at 320 dpi.
        indicatorSpacing = (int) (40f * configuration.densityDpi / 160);
    }
}
