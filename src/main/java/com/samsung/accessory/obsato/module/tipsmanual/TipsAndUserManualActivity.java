/*
 * Hosts the tips pages in a ViewPager2 with a page indicator and an overflow item that opens the
 * online user manual. onCreate picks the first page from the intent by trying the "class" extra,
 * then "currentItem", then "idpage", and otherwise uses page 1. Both name-based paths search only
 * the inner entries of the adapter's fragment list. The page-change callback is registered in
 * onCreate and removed in onDestroy. onOptionsItemSelected matches clicks against the item that
 * onCreateOptionsMenu stores. Resume, menu opening and up navigation each send a usage event.
 */
package com.samsung.accessory.obsato.module.tipsmanual;

import debug.DebugLog;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.b_2;
import androidx.viewpager2.widget.ViewPager2;

import com.samsung.accessory.obsato.common.ui.PageTextIndicatorView;

import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;

import common.CommonUtil;

import app.resources2.Layout2;
import app.resources2.ViewIds;
import app.resources2.StringIds;

import app.selloff.DeviceUtils;

import app.ui3.DialogButtonListener;

import app.setup.base.PermissionCheckActivity;

import dallalin.ui.TipsPagerAdapter;

import app.tips.IndicatorClickListener;

import logging.AppLog;

public class TipsAndUserManualActivity extends PermissionCheckActivity {
    /** The page opened when the intent names none (see above). */
    public static final int DEFAULT_PAGE = 1;

    public TipsAndUserManualActivity activity;
    public TipsPagerAdapter adapter;
    public ViewPager2 viewPager;
    /**
     * Null until onCreateOptionsMenu runs; onOptionsItemSelected checks it before comparing item
     * ids.
     */
    public MenuItem userManualItem;
    /**
     * The "class" extra from the launching intent, or null when the intent has none.
     */
    public String className;
    public int currentPage;
    public final b_2 pageChangeCallback = new b_2(2, this);

    public PageTextIndicatorView pageIndicator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Piano_TipsAndUserManualActivity", "onCreate()");
        super.onCreate(null);
        activity = this;
        setContentView(Layout2.activity_tips_and_user_manual);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        adapter = new TipsPagerAdapter(this);
        viewPager = findViewById(ViewIds.viewpager);
        // Keeps two pages on each side of the current one laid out, so neighbouring tips are ready
        // when swiped to.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        pageIndicator = findViewById(ViewIds.page_indicator);
        // The indicator gets two fewer than the adapter's items: with 9 items its maximum page is
        // 7.
        pageIndicator.setMaxPage(adapter.getItemCount() - 2);
        pageIndicator.setOnClickListener(new IndicatorClickListener(this));

        className = getIntent().getStringExtra("class");
        if (className != null) {
            AppLog.info("Piano_TipsAndUserManualActivity", "search//classname : " + className);
            // The first and the last page are not searched
            int position = 1;
            for (int i = 1; i < adapter.fragments.size() - 1; i++) {
                if (className.equals(((Fragment) adapter.fragments.get(i)).getClass().getName())) {
                    position = i;
                    break;
                }
            }
            // A name that matches no inner page, or only the first or last entry, leaves position
            // 1, the same page used when the intent carries nothing.
            viewPager.setCurrentItem(position, false);
        } else {
            int currentItem = getIntent().getIntExtra("currentItem", -1);
            DebugLog.logValue("currentItem : ", currentItem, "Piano_TipsAndUserManualActivity");
            // Only a positive value counts, so an explicit 0 falls through to the "idpage" lookup,
            // just like a missing extra (-1).
            if (currentItem > 0) {
                viewPager.setCurrentItem(currentItem, false);
            } else {
                int tipsID = getIntent().getIntExtra("idpage", -1);
                DebugLog.logValue("tipsID : ", tipsID, "Piano_TipsAndUserManualActivity");
                if (tipsID > 0) {
                    // Map the page id to the class of its fragment
                    String tipsClassName;
                    // For example, idpage 3 selects the add-widget fragment's class and then that
                    // fragment's index; ids 6 to 8 and any id above 10 take the default branch.
                    switch (tipsID) {
                        case 1:
                            tipsClassName = TipsHowToWearFragment.class.getName();
                            break;
                        case 2:
                            tipsClassName = TipsUseTouchpadFragment.class.getName();
                            break;
                        case 3:
                            tipsClassName = TipsAddWidgetFragment.class.getName();
                            break;
                        case 4:
                            tipsClassName = TipsPairingFragment.class.getName();
                            break;
                        case 5:
                            tipsClassName = TipsHealthyUseFragment.class.getName();
                            break;
                        case 9:
                            tipsClassName = TipsQuickControlForYourEarbuds.class.getName();
                            break;
                        case 10:
                            tipsClassName = TipsCustomizedListeningInDifferentApps.class.getName();
                            break;
                        default:
                            tipsClassName = "";
                            break;
                    }
                    // Same inner-page search as for the "class" extra; an id whose class is not
                    // found opens page 1.
                    int position = 1;
                    for (int i = 1; i < adapter.fragments.size() - 1; i++) {
                        if (tipsClassName.equals(((Fragment) adapter.fragments.get(i)).getClass().getName())) {
                            position = i;
                            break;
                        }
                    }
                    viewPager.setCurrentItem(position, false);
                } else {
                    viewPager.setCurrentItem(1, false);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clearing first keeps repeated calls from stacking a second manual item.
        menu.clear();
        // The label switches between the user-guide and user-manual strings according to the
        // platform version check.
        if (DeviceUtils.isPlatformVersionAtLeast(60100)) {
            userManualItem = menu.add(StringIds.user_guide);
        } else {
            userManualItem = menu.add(StringIds.user_manual);
        }
        // Never shown as an action, so the item appears only in the overflow menu.
        userManualItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (userManualItem != null && item.getItemId() == userManualItem.getItemId()) {
            CommonUtil.sendEvent2("2342", "263", null, null);
            AppLog.info("Piano_TipsAndUserManualActivity", "startUserManual()");
            // A negative network type is taken as no connection. A dialog explains this, with its
            // own description string when isChinaModel() is true, and no browser is opened.
            if (DeviceUtils.getNetworkType() < 0) {
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                String title = getString(StringIds.no_network_connect);
                AlertDialogParams params = builder.params;
                params.title = title;
                params.message = getString(DeviceUtils.isChinaModel() ?
                        StringIds.no_network_connect_description_chn :
                        StringIds.no_network_connect_description);
                builder.setPositiveButton(getString(StringIds.ok), new DialogButtonListener(20));
                builder.show();
            } else {
                // The manual address starts from a default and is replaced by one of two regional
                // variants based on the sales code system property; isSalesCode is tested before
                // isSalesCodeOther.
                String salesCode = DeviceUtils.getSystemProperty("ro.csc.sales_code");
                String buddyManualUrl = "http://www.manual.example/m-manual/mod/SM-R410/nos";
                AppLog.info("Piano_TipsAndUserManualActivity", "salesCode = " + salesCode);
                if (DeviceUtils.isSalesCode(salesCode)) {
                    buddyManualUrl = "http://www.manual.example/m-manual/modus/SM-R410/nos";
                } else if (DeviceUtils.isSalesCodeOther(salesCode)) {
                    buddyManualUrl = "http://www.manual.example/m-manual/modca/SM-R410/nos";
                }
                CommonUtil.startWebBrowser2(this, buddyManualUrl);
            }
        }
        // Every selection, including the manual item, still reaches the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reports the screen on every resume, not only on first creation.
        CommonUtil.sendPage2("263");
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        AppLog.info("Piano_TipsAndUserManualActivity", "onMenuOpened()");
        CommonUtil.sendEvent2("TPS004", "263", null, null);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", "263", null, null);
        // Up navigation logs its event and then behaves as back; returning true marks it as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
