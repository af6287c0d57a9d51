/*
 * Holds the views of one touch-option row and turns a row click into a selection. Row clicks go to
 * a TouchClickListener built with 1 and this holder. selectItem moves the selected flag in the
 * adapter's item list to this row, redraws the rows and reports the chosen item id to the
 * activity. Which side's callback is used depends on the row's view type.
 */
package renbelio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.l1_2;

import logging.AppLog;
import common.LogUtil;
import app.resources2.ViewIds;
import app.tips.TouchClickListener;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.touchcontrols.RenbeLioActivity;

public final class OptionViewHolder extends l1_2 {
    /**
     * View type of left-side rows; selectItem tests the same value as the literal 0.
     */
    public static final int TYPE_PRIMARY = 0;

    public final TouchControlAdapter adapter;
    public final RelativeLayout itemLayout;
    public final LinearLayout optionsLayout;
    public final TextView optionText;
    public final ImageView optionImage;
    public final TextView optionSubText;
    public final View divider;
    public final ImageView settingImage;
    public final View settingLayout;

    public OptionViewHolder(TouchControlAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Every new holder overwrites adapter.settings.
        adapter.settings = Application.coreService.earBudsInfo;
        this.itemLayout = view.findViewById(ViewIds.item_list);
        this.optionsLayout = view.findViewById(ViewIds.options_list);
        this.optionText = view.findViewById(ViewIds.option_textview);
        this.optionImage = view.findViewById(ViewIds.image_option);
        this.optionSubText = view.findViewById(ViewIds.option_sub_text);
        this.divider = view.findViewById(ViewIds.divider);
        this.settingImage = view.findViewById(ViewIds.icon_setting_image);
        this.settingLayout = view.findViewById(ViewIds.setting_layout);
        this.itemLayout.setOnClickListener(new TouchClickListener(1, this));
    }

    public final boolean isPrimaryType() {
        return getItemViewType() == TYPE_PRIMARY;
    }

    /**
     * The selected index is the value of c(); the item's id, not its position, is what goes to the
     * activity.
     */
    public final void selectItem() {
        this.settingImage.setVisibility(View.VISIBLE);
        this.adapter.selectedId = ((TouchOptionItem) this.adapter.items.get(super.c())).id;
        ((TouchOptionItem) this.adapter.items.get(this.adapter.selectedPosition)).selected = false;
        ((TouchOptionItem) this.adapter.items.get(super.c())).selected = true;
        // selectedPosition must be updated after the flags above, which read the old value to
        // clear the previous row.
        this.adapter.selectedPosition = super.c();
        // Passes a() as the item count for the refresh, starting from row 0.
        this.adapter.notifyItemRangeChanged(0, this.adapter.a());
        int pos = this.adapter.selectedId;
        int type = getItemViewType();
        RenbeLioActivity activity = (RenbeLioActivity) this.adapter.activityHolder;
        AppLog.log("Piano_RenbeLioActivity", "onItemSelected, position = " + pos + ", viewType : " + type);
        // View type 0 goes to the left callback; any other type goes to the right one.
        if (type == 0) {
            activity.onLeftOptionSelected(pos);
        } else {
            activity.onRightOptionSelected(pos);
        }
        LogUtil.logValue(new StringBuilder("setRadio - position = "), this.adapter.selectedId, "Piano_RenbeLioOptionAdapter");
    }
}
