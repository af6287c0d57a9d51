/*
 * Holds a search result row whose setting is a switch. bind registers an ItemRefreshTask with the
 * item's controller and fills the title, subtitle and path like the plain row. It then wires the
 * switch: touches go through SwitchTouchListener, and clicks go to SwitchClickListener with the
 * adapter position taken at bind time. The switch's checked state is loaded from the controller. A
 * click on the row itself goes to a separate listener built from this holder and the item.
 */
package app.searchable.viewholder;

import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.p3_2;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.obsato.core.searchable.view.CustomSwitch;

import app.control.Controller;
import searchui.SearchItemListener;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import settings.item.SettingsItem;
import refresh.ItemRefreshTask;
import ui.MainThread;

public final class MainSwitchViewHolder extends BaseViewHolder {

    public static final /* synthetic */ int $r8$clinit;
    public final LinearLayout clickableLayout;
    public final LinearLayout firstDepthLayout;
    public final View dividerView;
    public final TextView pathText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final CustomSwitch switchView;

    static {
        $r8$clinit = 0;
    }

    public MainSwitchViewHolder(View view) {
        super(view);
        AppUtils.logDebug("MainSwitchControlItemViewHolder", "MainSwitchControlItemViewHolder Creation");
        this.clickableLayout = (LinearLayout) view.findViewById(ViewIds.clickable_layout);
        this.titleText = (TextView) view.findViewById(ViewIds.menu_title);
        this.subtitleText = (TextView) view.findViewById(ViewIds.menu_subtitle);
        this.pathText = (TextView) view.findViewById(ViewIds.menu_path_name);
        this.switchView = (CustomSwitch) view.findViewById(ViewIds.switch_btn);
        this.dividerView = view.findViewById(ViewIds.item_divider_view);
        this.firstDepthLayout = (LinearLayout) view.findViewById(ViewIds._1st_depth_layout);
        SeslProgressBar progressBar = (SeslProgressBar) view.findViewById(ViewIds.circle_progress);
    }

    @Override
    public final void bind(SettingsItem settingsItem, String query, SearchItemListener multiHelper) {
        Controller controller = settingsItem.action;
        if (controller != null) {
            // On each bind a refresh task built from this holder, the item, the listener and the
            // value 5 is handed to the controller, tying the controller's UI updates to this
            // holder and item.
            controller.setOnUIUpdate(new ItemRefreshTask(this, settingsItem, multiHelper, 5));
        }
        // Captured now for the switch click. It stays -1 while the owner recycler view is null
        // (getAbsoluteAdapterPosition reads that owner itself).
        int position = this.getAbsoluteAdapterPosition();
        Spanned highlightMatch = DeviceUtils.highlightMatch(this.context, query, settingsItem.title);
        this.titleText.setText(highlightMatch);
        if (TextUtils.isEmpty(settingsItem.subtitle)) {
            this.subtitleText.setVisibility(8);
        } else {
            this.subtitleText.setVisibility(0);
            this.subtitleText.setText(settingsItem.subtitle);
        }
        // The same path-versus-divider choice as the plain row: an enabled item shows its path and
        // hides the divider, and a disabled item does the reverse.
        if (settingsItem.enabled) {
            this.firstDepthLayout.setVisibility(0);
            this.pathText.setText(settingsItem.path);
            this.dividerView.setVisibility(8);
        } else {
            this.firstDepthLayout.setVisibility(8);
            this.dividerView.setVisibility(0);
        }
        // The checked listener only logs, so setting the switch state later in bind never acts on
        // the setting by itself.
        this.switchView.setOnCheckedChangeListener(new SwitchCheckedListener());
        this.switchView.setClickable(false);
        // The touch listener consumes move events only, so drag gestures never reach the switch's
        // own touch handling, while down and up events still do and produce clicks.
        this.switchView.setOnTouchListener(new SwitchTouchListener());
        this.switchView.setOnClickListener(new SwitchClickListener(this, settingsItem, multiHelper, position));
        // Without a controller the switch is not set, so it keeps whatever checked state it had
        // for its previous item; only a log line records the missing action.
        if (controller != null) {
            Handler handler = MainThread.handler;
            this.switchView.setChecked(settingsItem.action.getData());
        } else {
            AppUtils.logDebug("MainSwitchControlItemViewHolder", "Title = " + settingsItem.title + " action is null");
        }
        this.clickableLayout.setOnClickListener(new p3_2(this, 6, settingsItem));
        this.clickableLayout.setOnTouchListener(new ItemTouchListener(multiHelper, 1));
        Handler handler = MainThread.handler;
        this.titleText.setAlpha(1.0f);
        // The title and the switch are both reset to full opacity on each bind.
        this.switchView.setAlpha(1.0f);
    }
}
