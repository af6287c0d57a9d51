package renbelio.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.l1_2;

import app.resources2.Layout2;
import earbud.info.EarBudsBatteryInfo;

import java.util.ArrayList;

/**
 * The touch-and-hold options of one earbud, one row each; the selected row shows its setting icon
 * and a disabled option (its earbud not connected) is shown dimmed and does not react.
 */
public final class TouchControlAdapter extends j0_2 {
    public final ArrayList items;
    public final ActivityHolder activityHolder;
    /** The earbuds' settings; every new row holder refreshes it from the core service. */
    public EarBudsBatteryInfo settings;
    /** The id of the selected option and its row. */
    public int selectedId;
    public int selectedPosition;

    public TouchControlAdapter(ArrayList items, ActivityHolder activityHolder) {
        this.items = items;
        this.activityHolder = activityHolder;
        for (int i = 0; i < items.size(); i++) {
            TouchOptionItem item = (TouchOptionItem) items.get(i);
            if (item.selected) {
                this.selectedPosition = i;
                this.selectedId = item.id;
            }
        }
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    /** The row's view type is its side: 0 for the left earbud, 1 for the right. */
    @Override
    public final int c(int position) {
        return ((TouchOptionItem) this.items.get(position)).viewType;
    }

    @Override
    public final void f(l1_2 holder, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        TouchOptionItem item = (TouchOptionItem) this.items.get(position);
        optionViewHolder.optionText.setText(item.title);
        if (item.icon != null) {
            optionViewHolder.optionImage.setImageDrawable(item.icon);
            optionViewHolder.optionImage.setVisibility(View.VISIBLE);
        } else {
            optionViewHolder.optionImage.setVisibility(View.GONE);
        }
        optionViewHolder.settingImage.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        optionViewHolder.itemLayout.setEnabled(item.enabled);
        optionViewHolder.itemLayout.setAlpha(item.enabled ? 1.0f : 0.4f);
        // The last row draws no divider below it.
        optionViewHolder.divider.setVisibility(position == this.items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final l1_2 g(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layout2.item_touch_and_hold_list, parent, false);
        return new OptionViewHolder(this, view);
    }
}
