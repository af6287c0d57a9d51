/*
 * Builds the tips screen from two lists of TipsItem: a "latest tips" list and a main list, each
 * shown in its own vertical RecyclerView through a SuggestionAdapter. Everything happens in
 * onCreate, which fills both lists before any adapter is created. On OneUI 8x, items 9 and 10 are
 * placed by a boolean preference each. When the preference is true, the item goes into the latest
 * list, but only if new tips are enabled. When it is false, the item goes into the main list. If
 * the latest list ends up empty, its section is hidden and its views are never set up.
 */
package com.samsung.accessory.obsato.module.tipsmanual

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.o3_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.CommonUtil
import debug.DebugLog
import app.receiver.DispatchClickListener
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.search.SuggestionAdapter
import app.selloff.DeviceUtils
import app.tips.TipsItem
import app.util2.AppUtils
import com.samsung.accessory.obsato.Application
import piano.TouchExpander

class TipsListActivity : androidx.appcompat.app.AppCompatActivity() {

    /**
     * Assigned before super.onCreate so the item builders below can call getString through it; it
     * always refers to this same instance.
     */
    lateinit var self: TipsListActivity
    lateinit var tipsList: ArrayList<TipsItem>

    /**
     * Holds at most two items (9 and 10); it stays empty unless new tips are enabled and the
     * device is on OneUI 8x.
     */
    lateinit var newTipsList: ArrayList<TipsItem>
    lateinit var menuList: RecyclerView
    /**
     * Only initialized when newTipsList is non-empty, so reading it or newTipsAdapter after an
     * empty build throws UninitializedPropertyAccessException.
     */
    lateinit var menuListNew: RecyclerView
    lateinit var tipsAdapter: SuggestionAdapter
    lateinit var newTipsAdapter: SuggestionAdapter

    lateinit var searchButton: ImageView
    lateinit var userGuideTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(TAG, "onCreate()")
        self = this
        super.onCreate(savedInstanceState)
        setContentView(Layout2.activity_tips_list)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)

        searchButton = findViewById<ImageView>(ViewIds.search_button)!!
        // On OneUI 8x the search button is hidden and gets neither a click listener nor touch
        // expansion.
        if (DeviceUtils.isOneUI8x()) {
            searchButton.visibility = View.GONE
        } else {
            searchButton.setOnClickListener(o3_2(27, this))
            // Expand the touch target of the button through its parent view
            try {
                // The cast throws if the button has no parent or the parent is not a View; the
                // catch below logs that and leaves the button with its normal touch area.
                val parent: ViewParent? = searchButton.parent
                val parentView = parent as View
                // Posting to the parent defers the expander until after the current UI pass, when
                // the views have been measured.
                parentView.post(TouchExpander(searchButton, null, null, null, null, parentView))
            } catch (e: Throwable) {
                e.printStackTrace()
                DebugLog.logError("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
            }
        }

        userGuideTitle = findViewById<TextView>(ViewIds.text_title_user_guide)!!
        val userGuideIcon = findViewById<ImageView>(ViewIds.image_icon_user_guide)!!
        userGuideIcon.setColorFilter(Application.instance.getColor(ColorIds.selector_list_title_color))
        // The title resource is chosen by a platform version check: at or above the threshold it
        // reads user_guide, below it user_manual.
        if (DeviceUtils.isPlatformVersionAtLeast(60100)) {
            userGuideTitle.setText(StringIds.user_guide)
        } else {
            userGuideTitle.setText(StringIds.user_manual)
        }

        val userGuideButton = findViewById<RelativeLayout>(ViewIds.layout_item_user_guide)!!
        userGuideButton.setOnClickListener(DispatchClickListener(13, this))

        menuList = findViewById<RecyclerView>(ViewIds.menu_list)!!
        menuList.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )

        // Turning off the item animator stops RecyclerView from animating rows when the adapter
        // reports changes.
        menuList.setItemAnimator(null)

        Log.i(TAG, "initNewTipsListForParan")
        // This local list shadows the field and is only published to it after all items are added.
        val newTipsList = ArrayList<TipsItem>()
        if (DeviceUtils.isNewTipsEnabled() && DeviceUtils.isOneUI8x()) {
            // The quick control tip joins the latest list only when this preference is true; the
            // main list uses the same key with the opposite test.
            if (AppUtils.getBooleanPref(
                    "preference_tip_new_quick_control_for_earbuds",
                    "manager",
                    false
                )
            ) {
                Log.i(TAG, "initNewTipsListForParan Quick control")
                newTipsList.add(
                    TipsItem(
                        9, self.getString(
                            StringIds.tips_quick_control_for_your_earbuds_title
                        ), self.getString(StringIds.tips_list_quick_control_for_your_earbuds_desc),
                        Application.instance.getDrawable(DrawableIds.tips_thumbnail_quick_control_for_your_earbdus)
                    )
                )
            }
            if (AppUtils.getBooleanPref(
                    "preference_tip_new_customized_listening_different_app",
                    "manager",
                    false
                )
            ) {
                Log.i(
                    TAG,
                    "initNewTipsListForParan customized listening in different apps"
                )
                newTipsList.add(
                    TipsItem(
                        10,
                        self.getString(StringIds.custom_feature),
                        self.getString(StringIds.custom_feature_desc),
                        Application.instance.getDrawable(DrawableIds.tips_thumbnail_customized_listening_in_different_apps)
                    )
                )
            }
        }

        Log.i(TAG, "initNewTipsListForParan size: " + newTipsList.size)
        this.newTipsList = newTipsList

        Log.i(TAG, "initTipsListDataForPearl")
        // The main list's order is fixed: fit check (1), then on OneUI 8x any of 9 and 10 whose
        // preference is false, then touch controls (2), widget (3), pairing (4) and healthy use
        // (5).
        val tipsList = ArrayList<TipsItem>()
        tipsList.add(
            TipsItem(
                1,
                self.getString(StringIds.tips_check_your_earbud_fit),
                self.getString(StringIds.tips_how_to_wear_desc1) +
                        " " +
                        self.getString(StringIds.tips_how_to_wear_desc3),
                Application.instance.getDrawable(DrawableIds.tips_thumbnail_tutorial_01_lr_confirmation)
            )
        )
        if (DeviceUtils.isOneUI8x()) {
            // An item appears here exactly when the latest-list test for the same key failed, so
            // on OneUI 8x with new tips enabled each of 9 and 10 shows in exactly one list. With
            // new tips disabled and the preference true, it shows in neither.
            if (!AppUtils.getBooleanPref(
                    "preference_tip_new_quick_control_for_earbuds",
                    "manager",
                    false
                )
            ) {
                Log.i(TAG, "initNewTipsListForParan Quick control")
                tipsList.add(
                    TipsItem(
                        9, self.getString(
                            StringIds.tips_quick_control_for_your_earbuds_title
                        ), self.getString(StringIds.tips_list_quick_control_for_your_earbuds_desc),
                        Application.instance.getDrawable(DrawableIds.tips_thumbnail_quick_control_for_your_earbdus)
                    )
                )
            }
            if (!AppUtils.getBooleanPref(
                    "preference_tip_new_customized_listening_different_app",
                    "manager",
                    false
                )
            ) {
                Log.i(
                    TAG,
                    "initNewTipsListForParan customized listening in different apps"
                )
                // Item 10 uses custom_feature_desc_piano here but custom_feature_desc in the
                // latest list, so the two rows differ in text.
                tipsList.add(
                    TipsItem(
                        10,
                        self.getString(StringIds.custom_feature),
                        self.getString(StringIds.custom_feature_desc_piano),
                        Application.instance.getDrawable(DrawableIds.tips_thumbnail_customized_listening_in_different_apps)
                    )
                )
            }
        }

        // The description joins the four gesture names with " | " and adds the settings hint after
        // " - ", for example "A | B | C | D - E".
        tipsList.add(
            TipsItem(
                2,
                self.getString(StringIds.settings_touchpad),
                self.getString(StringIds.tips_single_tap) + " | " +
                        self.getString(StringIds.tips_double_tap) + " | " +
                        self.getString(StringIds.tips_triple_tap) + " | " +
                        self.getString(StringIds.tips_touch_hold) + " - " +
                        self.getString(StringIds.tips_turn_on_touch_controls_in_settings),
                Application.instance.getDrawable(DrawableIds.tips_thumbnail_touch_controls_pearl)
            )
        )
        tipsList.add(
            TipsItem(
                3,
                self.getString(StringIds.tips_add_widget),
                self.getString(StringIds.tips_add_widget_desc),
                Application.instance.getDrawable(DrawableIds.tips_add_widget_bud2_to_bud2pro)
            )
        )

        tipsList.add(
            TipsItem(
                4,
                self.getString(StringIds.tips_pairing_title),
                self.getString(StringIds.tips_pairing_desc_1) +
                        " " +
                        self.getString(StringIds.tips_pairing_desc_2),
                Application.instance.getDrawable(DrawableIds.tips_thumbnail_pair_with_a_phone_pearl)
            )
        )

        tipsList.add(
            TipsItem(
                5,
                self.getString(StringIds.tips_healthy_earbud_use),
                self.getString(StringIds.tips_healthy_earbud_use_desc_1) + " " + self.getString(StringIds.tips_healthy_earbud_use_desc_2),
                Application.instance.getDrawable(DrawableIds.tips_thumbnail_healthy_earbud_use)
            )
        )
        this.tipsList = tipsList

        // An empty latest list hides the rounded section, and menuListNew and newTipsAdapter are
        // left uninitialized.
        if (newTipsList.size == 0) {
            findViewById<View>(ViewIds.rounded_layout_latest_tips)!!.visibility = View.GONE
        } else {
            // Notification 507 is cancelled only when there is at least one latest tip to show.
            DeviceUtils.cancelNotification(Application.instance, 507)
            findViewById<View>(ViewIds.rounded_layout_latest_tips)!!.visibility = View.VISIBLE
            menuListNew = findViewById<RecyclerView>(ViewIds.menu_list_new)!!
            menuListNew.layoutManager = LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )

            menuListNew.setItemAnimator(null)
            newTipsAdapter = SuggestionAdapter(newTipsList, this, 2)

            menuListNew.adapter = newTipsAdapter
            menuListNew.adapter = newTipsAdapter

            newTipsAdapter.notifyDataSetChanged()
        }

        // The main list always gets an adapter, whether or not the latest section is shown.
        tipsAdapter = SuggestionAdapter(tipsList, this, 2)
        menuList.adapter = tipsAdapter

        tipsAdapter.notifyDataSetChanged()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The event is sent before finish so it is recorded even though the activity is closing.
        CommonUtil.sendEvent2("1000", "268", null, null)

        finish()
        return super.onSupportNavigateUp()
    }

    companion object {
        const val FLAG_RESTART_LOCATION_TASK: Int = 0
        /** Read by other classes only to load this one; it holds no state. */
        const val DEFAULT_FLAG: Int = 0
        private const val TAG = "Piano_TipsListActivity"
    }
}
