/*
 * Builds a dropdown popup. It inflates the list layout, binds a DropdownAdapter over the items and
 * attaches a RepeatItemClickListener to handle picks. It then measures every row to fix the list's
 * size and wraps the view in a PopupWindow. The click listener reads the host field when a row is
 * picked. Showing the window is left to the caller through popupWindow.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.p_2;

import com.samsung.accessory.obsato.module.notification.NotificationDetailActivity;

import logging.AppLog;
import app.resources2.Dimens;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownPopup {

    public View popupView;
    public PopupWindow popupWindow;
    public ListView listView;
    public final Context context;
    public final View anchor;
    /**
     * Read by RepeatItemClickListener on every pick; while it is null, picks are ignored and the
     * popup stays open.
     */
    public p_2 host;

    public DropdownPopup(NotificationDetailActivity notificationDetailActivity, View anchor, String[] items, Integer selectedIndex) {
        Intrinsics.checkNotNullParameter(notificationDetailActivity, "context");
        Intrinsics.checkNotNullParameter(anchor, "anchor");

        this.context = notificationDetailActivity;
        this.anchor = anchor;
        final DropdownAdapter adapter = new DropdownAdapter(notificationDetailActivity, items, selectedIndex);
        final View inflated = LayoutInflater.from((Context)notificationDetailActivity).inflate(Layout2.popup_dropdown_list, null);
        this.popupView = inflated;
        Intrinsics.checkNotNull(inflated);
        final View foundView = inflated.findViewById(ViewIds.list_view);

        final ListView listView = (ListView) foundView;
        this.listView = listView;
        Intrinsics.checkNotNull(listView);
        listView.setAdapter(adapter);

        final ListView clickableList = this.listView;
        Intrinsics.checkNotNull(clickableList);
        // The listener keeps a reference to this popup so it can read host and dismiss popupWindow
        // after a pick.
        clickableList.setOnItemClickListener((AdapterView.OnItemClickListener) new RepeatItemClickListener(this));

        final ListView sizedList = this.listView;
        Intrinsics.checkNotNull(sizedList);

        // Fix the list size to the widest row and the sum of all row heights
        if (sizedList.getAdapter() != null) {
            final int count = sizedList.getAdapter().getCount();
            int width = 0;
            int height = 0;

            for (int i = 0; i < count; i++) {
                // Passing null makes the adapter inflate a fresh row for each position, so
                // measuring does not depend on views already in use.
                final View view = sizedList.getAdapter().getView(i, null, sizedList);
                // A zero measure spec is UNSPECIFIED, so each row reports its natural size.
                // Example: rows 120 and 160 wide and 48 high each give width 160 and height 96.
                view.measure(0, 0);
                if (view.getMeasuredWidth() > width) width = view.getMeasuredWidth();
                height += view.getMeasuredHeight();
            }

            AppLog.info("Piano_DropdownListPopup", "setListViewFixedSize() : width=" + width + ", height=" + height);
            sizedList.getLayoutParams().width = width;
            sizedList.getLayoutParams().height = height;
            sizedList.requestLayout();
        }

        // -2 is WRAP_CONTENT for both dimensions, so the window sizes itself around the fixed-size
        // list.
        this.popupWindow = new PopupWindow(popupView, -2, -2);

        final PopupWindow window = this.popupWindow;

        // Outside touches together with focus let a tap outside the popup or the back key close
        // it.
        window.setOutsideTouchable(true);

        final PopupWindow focusableWindow = this.popupWindow;
        Intrinsics.checkNotNull(focusableWindow);

        focusableWindow.setFocusable(true);

        final PopupWindow elevatedWindow = this.popupWindow;
        Intrinsics.checkNotNull(elevatedWindow);

        final Resources resources = notificationDetailActivity.getResources();
        elevatedWindow.setElevation(resources.getDimension(Dimens.popupmenu_margin_elevation));

        final PopupWindow backgroundWindow = this.popupWindow;
        Intrinsics.checkNotNull(backgroundWindow);

        backgroundWindow.setBackgroundDrawable(notificationDetailActivity.getDrawable(DrawableIds.background_dropdown_list));
    }

}
