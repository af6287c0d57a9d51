/*
 * Builds the swipeable tips card on the home screen. release, called from bind, rebuilds
 * holder.items from scratch by checking each tip condition in a fixed order: update, onboarding,
 * find, fit test, widget, cleaning. If nothing qualifies, it asks the host activity to drop the
 * card. Otherwise it measures the texts, loads them into the adapter and redraws the page dots.
 * Both activity branches add the same tips but give the listeners different ids. shouldShow is a
 * static check that also requires the connection state and, for the onboarding tip, the
 * setup-wizard intent extra.
 */
package com.samsung.accessory.obsato.module.home.card;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import card.holder.CardFactory;
import card.holder.CardHolderBase;
import card.holder.CueTip;
import card.holder.TipsCardHolder;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;

import debug.DebugLog;

import app.selloff.DeviceUtils;

import app.obsato.handlers.HomeCardClickListener;

import logging.AppLog;

import app.util2.AppUtils;

import app.resources2.AudioFeature;
import app.resources2.Dimens;
import app.resources2.DrawableIds;
import app.resources2.FeatureChecker;
import app.resources2.Layout2;
import app.resources2.StringIds;

import routine.OobeTipsClickListener;

import app.velribex.tips.CardSnapScrollListener;
import app.velribex.tips.VelriBexTipsAdapter;

public class CardTips extends CardFactory {
    public final Activity activity;
    public TipsCardHolder viewHolder;

    public CardTips(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void bind(CardHolderBase viewHolder) {
        // The cast assumes the holder came from createHolder; any other type throws
        // ClassCastException.
        this.viewHolder = (TipsCardHolder)viewHolder;
        this.release();
    }

    @Override
    public final void release() {
        if (this.viewHolder != null) {
            TipsCardHolder holder = this.viewHolder;

            AppLog.info("Piano_CardTips", "updateTipCard() " + holder.items.size());
            // Cleared first so each refresh starts empty; without this, tips would pile up across
            // refreshes.
            holder.items.clear();

            // Only two activity types get tips; for any other activity the list stays empty, and
            // neither hide branch below matches, so the card is left as it was.
            if (holder.activity instanceof HomeActivity) {
                if (CardAutoUpdateFota.shouldShow()) {
                    // CueTip takes text, icon resource, left label, right label and listener; -1
                    // marks a tip with no icon, which the width measurement below relies on, and
                    // an empty string is passed where a button has no label.
                    CueTip cueTip = new CueTip(holder.activity.getString(StringIds.fota_background_update_card), -1, holder.activity.getString(StringIds.not_now), holder.activity.getString(StringIds.menu_settings), new HomeCardClickListener(holder.activity, 0));
                    holder.items.add(cueTip);
                }

                // The onboarding tip defaults to shown (true) until the preference looked up with
                // the current device address turns false; it is the only tip with an icon, and its
                // listener id is 2 here.
                if (AppUtils.getBooleanPref("preference_tipcards.oobe_card_show_again", DeviceUtils.getDeviceAddress(), true)) {
                    String oobeDesc = holder.activity.getString(StringIds.oobe_tip_card_desc);
                    String rightButton = holder.activity.getString(StringIds.tutorial_card_start_btn_txt);
                    CueTip cueTip = new CueTip(oobeDesc, DrawableIds.home_settings_ic_tips_inline_que, "", rightButton, new OobeTipsClickListener(holder.activity, 2));
                    holder.items.add(cueTip);
                }

                if (CardSmartThingsFind.shouldShow()) {
                    // Both find variants share buttons and listener id; only the description
                    // differs, and the find service name string is formatted into either one.
                    if (FeatureChecker.isSupported(AudioFeature.IN_CRADLE)) {
                        String str2 = holder.activity.getString(StringIds.find_in_cradle_desc, holder.activity.getString(StringIds.smartthings_find));
                        String leftButton1 = holder.activity.getString(StringIds.close);
                        CueTip cueTip = new CueTip(str2, -1, leftButton1, holder.activity.getString(StringIds.get_started), new HomeCardClickListener(holder.activity, 1));
                        holder.items.add(cueTip);
                    } else {
                        String str2 = holder.activity.getString(StringIds.if_you_lose_your_earbuds, holder.activity.getString(StringIds.smartthings_find));
                        String leftButton1 = holder.activity.getString(StringIds.close);
                        CueTip cueTip = new CueTip(str2, -1, leftButton1, holder.activity.getString(StringIds.get_started), new HomeCardClickListener(holder.activity, 1));
                        holder.items.add(cueTip);
                    }
                }

                if (CardFitTest.Companion.needToShow2(holder.activity)) {
                    String str2 = holder.activity.getString(StringIds.inline_que_earbuds_fit_test_desc);
                    CueTip cueTip = new CueTip(str2, -1, "", holder.activity.getString(StringIds.tutorial_card_start_btn_txt), new HomeCardClickListener(holder.activity, 2));
                    holder.items.add(cueTip);
                }

                if (CardRecommendWidget.needToShow3(holder.activity)) {
                    String str2 = holder.activity.getString(StringIds.recommend_to_install_widget_desc);
                    String leftButton1 = holder.activity.getString(StringIds.not_now);
                    CueTip cueTip = new CueTip(str2, -1, leftButton1, holder.activity.getString(StringIds.add_now), new HomeCardClickListener(holder.activity, 3));
                    holder.items.add(cueTip);
                }

                if (CardCleaning.shouldShow()) {
                    String str2 = holder.activity.getString(StringIds.clean_ear_wax_card_desc);
                    String leftButton1 = holder.activity.getString(StringIds.ok);
                    CueTip cueTip = new CueTip(str2, -1, leftButton1, "", new HomeCardClickListener(holder.activity, 4));
                    holder.items.add(cueTip);
                }
            }
            else if (holder.activity instanceof HomeOneUI8xActivity) {
                if (CardAutoUpdateFota.shouldShow()) {
                    String str2 = holder.activity.getString(StringIds.fota_background_update_card);
                    String leftButton1 = holder.activity.getString(StringIds.not_now);
                    CueTip cueTip = new CueTip(str2, -1, leftButton1, holder.activity.getString(StringIds.menu_settings), new HomeCardClickListener(holder.activity, 5));
                    holder.items.add(cueTip);
                }

                if (AppUtils.getBooleanPref("preference_tipcards.oobe_card_show_again", DeviceUtils.getDeviceAddress(), true)) {
                    String oobeDesc = holder.activity.getString(StringIds.oobe_tip_card_desc);
                    String rightButton = holder.activity.getString(StringIds.tutorial_card_start_btn_txt);
                    CueTip cueTip = new CueTip(oobeDesc, DrawableIds.home_settings_ic_tips_inline_que, "", rightButton, new OobeTipsClickListener(holder.activity, 3));
                    holder.items.add(cueTip);
                }

                if (CardSmartThingsFind.shouldShow()) {
                    if (FeatureChecker.isSupported(AudioFeature.IN_CRADLE)) {
                        String str2 = holder.activity.getString(StringIds.find_in_cradle_desc, holder.activity.getString(StringIds.smartthings_find));
                        String leftButton1 = holder.activity.getString(StringIds.close);
                        CueTip cueTip = new CueTip(str2, -1, leftButton1, holder.activity.getString(StringIds.get_started), new HomeCardClickListener(holder.activity, 6));
                        holder.items.add(cueTip);
                    } else {
                        String str2 = holder.activity.getString(StringIds.if_you_lose_your_earbuds, holder.activity.getString(StringIds.smartthings_find));
                        String leftButton1 = holder.activity.getString(StringIds.close);
                        CueTip cueTip = new CueTip(str2, -1, leftButton1, holder.activity.getString(StringIds.get_started), new HomeCardClickListener(holder.activity, 6));
                        holder.items.add(cueTip);
                    }
                }

                if (CardFitTest.Companion.needToShow2(holder.activity)) {
                    String str2 = holder.activity.getString(StringIds.inline_que_earbuds_fit_test_desc);
                    CueTip cueTip = new CueTip(str2, -1, "", holder.activity.getString(StringIds.tutorial_card_start_btn_txt), new HomeCardClickListener(holder.activity, 7));
                    holder.items.add(cueTip);
                }

                if (CardRecommendWidget.needToShow3(holder.activity)) {
                    String str2 = holder.activity.getString(StringIds.recommend_to_install_widget_desc);
                    String leftButton1 = holder.activity.getString(StringIds.not_now);
                    CueTip cueTip = new CueTip(str2, -1, leftButton1, holder.activity.getString(StringIds.add_now), new HomeCardClickListener(holder.activity, 8));
                    holder.items.add(cueTip);
                }

                if (CardCleaning.shouldShow()) {
                    String str2 = holder.activity.getString(StringIds.clean_ear_wax_card_desc);
                    String leftButton1 = holder.activity.getString(StringIds.ok);
                    CueTip cueTip = new CueTip(str2, -1, leftButton1, "", new HomeCardClickListener(holder.activity, 9));
                    holder.items.add(cueTip);
                }
            }

            Activity activity = holder.activity;
            // With no tips, the activity hides or dismisses the card instead of showing it empty.
            if (holder.items.isEmpty()) {
                if (activity instanceof HomeActivity) {
                    ((HomeActivity)activity).hideTipsCard();
                } else if (activity instanceof HomeOneUI8xActivity) {
                    ((HomeOneUI8xActivity)activity).onCardDismiss();
                }
            }
            else {
                // Starts at 1, so the adapter always gets at least one line even for very short
                // texts.
                int maxLines = 1;

                // Measure each tip text to find how many lines the tallest card needs
                for (CueTip cueTip : holder.items) {
                    // A throwaway TextView at 14sp measures each text with unspecified specs (mode
                    // 0), so the measured width is the full single-line width of the text.
                    TextView content = new TextView(activity);
                    content.setText(cueTip.text);
                    content.setTextSize(14);
                    content.setLineSpacing(4, 0);
                    content.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                    int widthct = content.getMeasuredWidth();

                    DebugLog.logValue("getLine() widthSize : ", widthct, "Piano_CardTips");

                    int lineCount;

                    // Ceiling division of text width by available width. For example, 650px in a
                    // 300px tip gives 2 remainder 50, so 3 lines. Tips with an icon first lose
                    // indicatorSpacing from the width.
                    if (cueTip.iconRes == -1) {
                        lineCount = widthct / holder.tipWidth;
                        if (widthct % holder.tipWidth > 0) {
                            lineCount++;
                        }
                    } else {
                        int textWidth = holder.tipWidth - holder.indicatorSpacing;
                        lineCount = widthct / textWidth;
                        if (widthct % textWidth > 0) {
                            lineCount++;
                        }
                    }

                    DebugLog.logValue("getLine() line : ", lineCount, "Piano_CardTips");

                    if (lineCount > maxLines) {
                        maxLines = lineCount;
                    }
                }

                holder.view.setVisibility(0);
                VelriBexTipsAdapter adapter = holder.adapter;
                // The tallest tip's line count is stored before the tips are replaced and
                // notifyDataSetChanged runs, so rebinding sees the new value.
                adapter.minLines = maxLines;
                adapter.tips.clear();
                adapter.tips.addAll(holder.items);

                int count = holder.items.size();
                // The adapter's current page picks the selected dot; it is not reset here, so if
                // it is at or past the new count, no dot is selected.
                int selectedPosition = adapter.currentPosition;
                CardSnapScrollListener indicator = holder.indicatorHelper;
                LinearLayout indicatorContainer = indicator.dotContainer;
                // Dots are rebuilt from scratch so their number matches the new tip count.
                indicatorContainer.removeAllViews();

                for (int i = 0; i < count; i++) {
                    // Each dot is a square of the dot-size dimen with equal left and right
                    // margins, using the indicator's background resource; setSelected below marks
                    // the current page.
                    ImageView indicatorView = new ImageView(indicator.card.activity);
                    Resources resources = indicator.card.activity.getResources();
                    int dotSize = resources.getDimensionPixelSize(Dimens.main_viewpager_indicator_dot_size);
                    int size = resources.getDimensionPixelSize(Dimens.main_viewpager_indicator_dot_lr_margin);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                    layoutParams.setMargins(size, 0, size, 0);
                    indicatorView.setLayoutParams(layoutParams);
                    indicatorView.setBackgroundResource(indicator.dotBackgroundRes);

                    indicatorContainer.addView(indicatorView, i);

                    indicatorView.setSelected(i == selectedPosition);
                }

                // A second pass applies the selection over every child in the container.
                for (int i = 0; i < indicator.dotContainer.getChildCount(); i++) {
                    View childView = indicator.dotContainer.getChildAt(i);
                    childView.setSelected(i == selectedPosition);
                }

                Log.i("Piano_ViewIndicator", "content view: " + indicatorContainer.getChildCount());
                // Dots only show when there is more than one tip to swipe between.
                indicatorContainer.setVisibility(count > 1 ? View.VISIBLE : View.GONE);

                // Runs last, after minLines and the tip list are both updated.
                holder.adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public final CardHolderBase createHolder(RecyclerView recyclerView) {
        int resLayoutId = Layout2.card_tips;
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(resLayoutId, recyclerView, false);
        // Unlike the other cards, the holder also receives this card along with the inflated view.
        return new TipsCardHolder(this, itemView);
    }

    /**
     * Requires a connection state equal to 2 and then any tip condition. Unlike release, the
     * onboarding tip also needs the setup-wizard intent extra here. The condition is identical in
     * both branches.
     */
    public static boolean shouldShow(Activity activity) {
        if (activity instanceof HomeActivity) {
            return Application.coreService.getConnectionState() == 2 && (CardAutoUpdateFota.shouldShow() || (activity.getIntent().getBooleanExtra("HomeActivity.extra.FROM_SETUPWIZARD", false) && AppUtils.getBooleanPref("preference_tipcards.oobe_card_show_again", DeviceUtils.getDeviceAddress(), true)) || CardSmartThingsFind.shouldShow() || CardFitTest.Companion.needToShow2(activity) || CardRecommendWidget.needToShow3(activity) || CardCleaning.shouldShow());
        } else {
            return Application.coreService.getConnectionState() == 2 && (CardAutoUpdateFota.shouldShow() || (activity.getIntent().getBooleanExtra("HomeActivity.extra.FROM_SETUPWIZARD", false) && AppUtils.getBooleanPref("preference_tipcards.oobe_card_show_again", DeviceUtils.getDeviceAddress(), true)) || CardSmartThingsFind.shouldShow() || CardFitTest.Companion.needToShow2(activity) || CardRecommendWidget.needToShow3(activity) || CardCleaning.shouldShow());
        }
    }
}
