/*
 * Handles the cancel and action buttons of home-screen tip cards: the card type is the index given
 * at construction, and the button is told apart by the clicked view's id. Indices 0 to 4 serve
 * HomeActivity and refresh it with refreshCards(); 5 to 8 and the default repeat the same five
 * cards for HomeOneUI8xActivity and refresh with Q(). Cancel records the dismissal in shared
 * preferences, through a 30-day next-show time, a show count, a shown mark or a flag, while action
 * refreshes and then opens the card's feature. Clicks on any other view do nothing.
 */
package app.obsato.handlers;

import com.samsung.accessory.obsato.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.piano.PianoUtil;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.resources2.ViewIds;
import app.util2.AppUtils;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.obsato.module.home.card.CardSmartThingsFind;
import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity;
import com.samsung.accessory.obsato.module.mainmenu.FitTestActivity;
import logging.AppLog;
import app.selloff.DeviceUtils;
import common.CommonUtil;
import app.glance.template.WidgetUtils;

public final class HomeCardClickListener implements android.view.View.OnClickListener {
    /**
     * 0 to 4 pair with HomeActivity and 5 onward with HomeOneUI8xActivity; the host passed in must
     * match, or the cast in onClick throws ClassCastException.
     */
    public final int cardIndex;
    /**
     * Held as a plain Activity and cast in each branch to the concrete home screen type.
     */
    public final Activity homeActivity;

    public HomeCardClickListener(Activity homeActivity, int cardIndex) {
        this.cardIndex = cardIndex;
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(android.view.View view) {
        int id = view.getId();
        int i = this.cardIndex;
        Activity homeActivity = this.homeActivity;
        // Event codes for the find card when IN_CRADLE is supported: CUE0016 for the action
        // button, CUE0015 for cancel.
        String str = "CUE0016";
        String str2 = "CUE0015";
        // Cards 0-4 belong to HomeActivity, the others to HomeOneUI8xActivity
        switch (i) {
            case 0:
                if (id == ViewIds.text_cancel) {
                    AppLog.log("Piano_HomeActivityModel", "CardAutoUpdateFota onClick() : R.id.text_cancel");
                    // 2592000000 ms is 30 days (30 × 24 × 3600 × 1000); a click at time t stores t
                    // + 2,592,000,000 as the earliest next showing.
                    long millis = System.currentTimeMillis() + 2592000000L;
                    AppUtils.putLong("preference_tipcards.auto_update_fota_card_show_time", millis);
                    AppLog.log("Piano_HomeActivityModel", "CardAutoUpdateFota onClick() : nextShowTime=" + CommonUtil.formatTimestamp(millis));
                    ((HomeActivity) homeActivity).refreshCards();
                    return;
                } else if (id == ViewIds.text_action) {
                    AppLog.log("Piano_HomeActivityModel", "onClick() : R.id.text_action");
                    ((HomeActivity) homeActivity).refreshCards();
                    // Cards are refreshed first, then the update screen opens with the
                    // layout_auto_update layout.
                    CommonUtil.startActivityWithLayout((Context) homeActivity, (Class<?>) EarbudsSoftwareUpdateActivity.class, "layout_auto_update");
                    return;
                } else {
                    return;
                }
            case 1:
                if (id == ViewIds.text_cancel) {
                    AppLog.log("Piano_HomeActivityModel", "CardSmartThingsFind R.id.image_cancel");
                    // Without IN_CRADLE the SA.Event constant is sent, with it CUE0015.
                    CommonUtil.sendEvent2(!FeatureChecker.isSupported(AudioFeature.IN_CRADLE) ? SA.Event.INLINE_QUE_STF_CLOSE : str2, "102", null, null);
                    // Both buttons mark the card shown; unlike the auto-update card, no next-show
                    // time is stored here.
                    CardSmartThingsFind.markCardShown();
                    ((HomeActivity) homeActivity).refreshCards();
                    return;
                } else if (id == ViewIds.text_action) {
                    AppLog.log("Piano_HomeActivityModel", "CardSmartThingsFind R.id.text_action");
                    CommonUtil.sendEvent2(!FeatureChecker.isSupported(AudioFeature.IN_CRADLE) ? SA.Event.INLINE_QUE_STF_START : str, "102", null, null);
                    CardSmartThingsFind.markCardShown();
                    // Prefers the address of the currently connected device and falls back to the
                    // address DeviceUtils reports when none is connected.
                    String p = Application.coreService.getConnectedDevice() == null ? DeviceUtils.getDeviceAddress() : Application.coreService.getConnectedDevice().getAddress();
                    ((HomeActivity) homeActivity).refreshCards();
                    PianoUtil.startSamsungFind(homeActivity, p);
                    return;
                } else {
                    return;
                }
            case 2:
                if (id == ViewIds.text_cancel) {
                    AppLog.log("Piano_HomeActivityModel", "CardFitTest onClick() : R.id.text_cancel");
                    CommonUtil.sendEvent2("CUE0006", "102", null, null);
                    // The count reads as 0 when unset, so the first cancel stores 1 and the second
                    // 2.
                    int n0 = AppUtils.getInt(0, "preference_tipcards.fit_test_show_count") + 1;
                    AppUtils.putInt("preference_tipcards.fit_test_show_count", n0);
                    // Same 30-day delay as the auto-update card, with the operands swapped.
                    long j = 2592000000L + System.currentTimeMillis();
                    AppUtils.putLong("preference_tipcards.fit_test_show_time", j);
                    AppLog.log("Piano_HomeActivityModel", "CardFitTest onClick() : showCount=" + n0 + ", nextShowTime=" + CommonUtil.formatTimestamp(j));
                    ((HomeActivity) homeActivity).refreshCards();
                    return;
                } else if (id == ViewIds.text_action) {
                    AppLog.log("Piano_HomeActivityModel", "CardFitTest onClick() : R.id.text_action");
                    CommonUtil.sendEvent2("CUE0007", "102", null, null);
                    ((HomeActivity) homeActivity).refreshCards();
                    homeActivity.startActivity(new Intent(homeActivity, (Class<?>) FitTestActivity.class));
                    return;
                } else {
                    return;
                }
            case 3:
                if (id == ViewIds.text_cancel) {
                    AppLog.log("Piano_HomeActivityModel", "CardRecommendWidget onClick() : R.id.text_cancel");
                    CommonUtil.sendEvent2(SA.Event.INLINE_QUE_WIDGET_LATER, "102", null, null);
                    // This card has no timer: cancel turns its show-again flag off instead.
                    AppUtils.putBoolean("preference_tipcards.recommed_widget_show_again", false);
                    ((HomeActivity) homeActivity).refreshCards();
                    return;
                } else if (id == ViewIds.text_action) {
                    AppLog.log("Piano_HomeActivityModel", "CardRecommendWidget onClick() : R.id.text_action");
                    CommonUtil.sendEvent2(SA.Event.INLINE_QUE_WIDGET_ADD, "102", null, null);
                    ((HomeActivity) homeActivity).refreshCards();
                    // An empty Bundle is passed with the pin request.
                    WidgetUtils.requestPinWidget(new android.os.Bundle());
                    return;
                } else {
                    return;
                }
            case 4:
                if (id == ViewIds.text_cancel) {
                    AppLog.log("Piano_HomeActivityModel", "CardCleaning Click Cleaning Tip card cancel image.");
                    CommonUtil.sendEvent2(SA.Event.TIPS_CLOSE, "102", null, null);
                    // Counts dismissals like the fit-test card, e.g. a stored 2 becomes 3, then
                    // defers the card for 30 days.
                    int n02 = AppUtils.getInt(0, "preference_tipcards.cleaning_card_show_count") + 1;
                    AppUtils.putInt("preference_tipcards.cleaning_card_show_count", n02);
                    long j2 = 2592000000L + System.currentTimeMillis();
                    AppUtils.putLong("preference_tipcards.cleaning_card_show_time", j2);
                    AppLog.log("Piano_HomeActivityModel", "CardCleaning CardCleaning : showCount=" + n02 + ", nextShowTime=" + CommonUtil.formatTimestamp(j2));
                    ((HomeActivity) homeActivity).refreshCards();
                    return;
                } else if (id == ViewIds.text_action) {
                    // The action button only refreshes the cards; no screen is opened for this
                    // card.
                    AppLog.log("Piano_HomeActivityModel", "CardCleaning onClick() : R.id.text_action");
                    ((HomeActivity) homeActivity).refreshCards();
                    return;
                } else {
                    return;
                }
            // From here the branches mirror 0 to 4 for HomeOneUI8xActivity, refreshing through Q()
            // instead of refreshCards().
            case 5:
                if (id == ViewIds.text_cancel) {
                    // Writes the same preference key as index 0, so a dismissal on either home
                    // screen sets the same next-show time.
                    AppLog.log("Piano_HomeActivityModel", "CardAutoUpdateFota onClick() : R.id.text_cancel");
                    long millis2 = System.currentTimeMillis() + 2592000000L;
                    AppUtils.putLong("preference_tipcards.auto_update_fota_card_show_time", millis2);
                    AppLog.log("Piano_HomeActivityModel", "CardAutoUpdateFota onClick() : nextShowTime=" + CommonUtil.formatTimestamp(millis2));
                    ((HomeOneUI8xActivity) homeActivity).Q();
                    return;
                } else if (id == ViewIds.text_action) {
                    AppLog.log("Piano_HomeActivityModel", "onClick() : R.id.text_action");
                    ((HomeOneUI8xActivity) homeActivity).Q();
                    CommonUtil.startActivityWithLayout((Context) homeActivity, (Class<?>) EarbudsSoftwareUpdateActivity.class, "layout_auto_update");
                    return;
                } else {
                    return;
                }
            case 6:
                if (id == ViewIds.text_cancel) {
                    AppLog.log("Piano_HomeActivityModel", "CardSmartThingsFind R.id.image_cancel");
                    CommonUtil.sendEvent2(!FeatureChecker.isSupported(AudioFeature.IN_CRADLE) ? SA.Event.INLINE_QUE_STF_CLOSE : str2, "102", null, null);
                    CardSmartThingsFind.markCardShown();
                    ((HomeOneUI8xActivity) homeActivity).Q();
                    return;
                } else if (id == ViewIds.text_action) {
                    AppLog.log("Piano_HomeActivityModel", "CardSmartThingsFind R.id.text_action");
                    CommonUtil.sendEvent2(!FeatureChecker.isSupported(AudioFeature.IN_CRADLE) ? SA.Event.INLINE_QUE_STF_START : str, "102", null, null);
                    CardSmartThingsFind.markCardShown();
                    // Same address choice as index 1: connected device first, otherwise the
                    // DeviceUtils address.
                    String p2 = Application.coreService.getConnectedDevice() == null ? DeviceUtils.getDeviceAddress() : Application.coreService.getConnectedDevice().getAddress();
                    ((HomeOneUI8xActivity) homeActivity).Q();
                    PianoUtil.startSamsungFind(homeActivity, p2);
                    return;
                } else {
                    return;
                }
            case 7:
                if (id == ViewIds.text_cancel) {
                    AppLog.log("Piano_HomeActivityModel", "CardFitTest onClick() : R.id.text_cancel");
                    CommonUtil.sendEvent2("CUE0006", "102", null, null);
                    // Same counter key as index 2, so dismissals on both home screen variants add
                    // to one count.
                    int n03 = AppUtils.getInt(0, "preference_tipcards.fit_test_show_count") + 1;
                    AppUtils.putInt("preference_tipcards.fit_test_show_count", n03);
                    long j3 = 2592000000L + System.currentTimeMillis();
                    AppUtils.putLong("preference_tipcards.fit_test_show_time", j3);
                    AppLog.log("Piano_HomeActivityModel", "CardFitTest onClick() : showCount=" + n03 + ", nextShowTime=" + CommonUtil.formatTimestamp(j3));
                    ((HomeOneUI8xActivity) homeActivity).Q();
                    return;
                } else if (id == ViewIds.text_action) {
                    AppLog.log("Piano_HomeActivityModel", "CardFitTest onClick() : R.id.text_action");
                    CommonUtil.sendEvent2("CUE0007", "102", null, null);
                    ((HomeOneUI8xActivity) homeActivity).Q();
                    homeActivity.startActivity(new Intent(homeActivity, (Class<?>) FitTestActivity.class));
                    return;
                } else {
                    return;
                }
            case 8:
                if (id == ViewIds.text_cancel) {
                    AppLog.log("Piano_HomeActivityModel", "CardRecommendWidget onClick() : R.id.text_cancel");
                    CommonUtil.sendEvent2(SA.Event.INLINE_QUE_WIDGET_LATER, "102", null, null);
                    // Writes the same flag key as index 3.
                    AppUtils.putBoolean("preference_tipcards.recommed_widget_show_again", false);
                    ((HomeOneUI8xActivity) homeActivity).Q();
                    return;
                } else if (id == ViewIds.text_action) {
                    AppLog.log("Piano_HomeActivityModel", "CardRecommendWidget onClick() : R.id.text_action");
                    CommonUtil.sendEvent2(SA.Event.INLINE_QUE_WIDGET_ADD, "102", null, null);
                    ((HomeOneUI8xActivity) homeActivity).Q();
                    WidgetUtils.requestPinWidget(new android.os.Bundle());
                    return;
                } else {
                    return;
                }
            // The cleaning card for HomeOneUI8xActivity; any index above 8 or below 0 also lands
            // here.
            default:
                if (id == ViewIds.text_cancel) {
                    AppLog.log("Piano_HomeActivityModel", "CardCleaning Click Cleaning Tip card cancel image.");
                    CommonUtil.sendEvent2(SA.Event.TIPS_CLOSE, "102", null, null);
                    int n04 = AppUtils.getInt(0, "preference_tipcards.cleaning_card_show_count") + 1;
                    AppUtils.putInt("preference_tipcards.cleaning_card_show_count", n04);
                    long j4 = 2592000000L + System.currentTimeMillis();
                    AppUtils.putLong("preference_tipcards.cleaning_card_show_time", j4);
                    AppLog.log("Piano_HomeActivityModel", "CardCleaning CardCleaning : showCount=" + n04 + ", nextShowTime=" + CommonUtil.formatTimestamp(j4));
                    ((HomeOneUI8xActivity) homeActivity).Q();
                    return;
                } else if (id == ViewIds.text_action) {
                    // As with index 4, the action button only refreshes the cards.
                    AppLog.log("Piano_HomeActivityModel", "CardCleaning onClick() : R.id.text_action");
                    ((HomeOneUI8xActivity) homeActivity).Q();
                    return;
                } else {
                    return;
                }
        }
    }
}
