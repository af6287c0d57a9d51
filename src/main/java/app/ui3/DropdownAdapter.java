/*
 * Adapts a string array to dropdown rows. The row at the selected index is drawn in the primary
 * colour and bold with its image shown; every other row gets the normal colour and weight with the
 * image hidden. A null array yields zero rows. Each row also gets a content description that
 * starts with either the selected or the not-selected string.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.accessory.obsato.module.notification.NotificationDetailActivity;

import app.resources2.ColorIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownAdapter extends BaseAdapter {

    public final String[] items;
    public final Context context;
    public final int selectedIndex;

    public DropdownAdapter(NotificationDetailActivity notificationDetailActivity, String[] items, Integer selectedIndex) {
        Intrinsics.checkNotNullParameter(notificationDetailActivity, "context");
        this.items = items;
        this.context = notificationDetailActivity;
        // A null index becomes -1, which no position matches, so every row is then drawn
        // unselected.
        this.selectedIndex = (selectedIndex != null) ? selectedIndex : -1;
    }

    @Override
    public final int getCount() {
        if (items != null) {
            Intrinsics.checkNotNull(items);
            return items.length;
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        // The position is not range-checked, so a value outside the array throws
        // ArrayIndexOutOfBoundsException.
        return (items != null) ? items[position] : null;
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // With no view to reuse (the popup measures its rows with none), the row is inflated.
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(Layout2.popup_dropdown_list_item, parent, false);
        }

        final TextView textView = (TextView) convertView.findViewById(ViewIds.text_view);
        final ImageView imageView = (ImageView) convertView.findViewById(ViewIds.image_view);

        String text = null;
        if (this.items != null) {
            text = this.items[position];
        }
        textView.setText(text);

        if (position == this.selectedIndex) {
            textView.setTextColor(parent.getResources().getColor(ColorIds.colorPrimary));
            final Typeface typeface = textView.getTypeface();
            // Style 1 is Typeface.BOLD, applied on top of the current typeface.
            textView.setTypeface(typeface, 1);
            textView.setContentDescription(this.context.getResources().getString(StringIds.selected) + " " + text);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(parent.getResources().getColor(ColorIds.title_text_normal_color));
            final Typeface typeface2 = textView.getTypeface();
            // Resets to style 0, Typeface.NORMAL. Both branches set colour, weight, description
            // and image visibility because a reused row may still carry the other state.
            textView.setTypeface(Typeface.create(typeface2, 0), 0);
            textView.setContentDescription(this.context.getResources().getString(StringIds.not_selected) + " " + text);
            // INVISIBLE, unlike GONE, keeps the image's space, so selected and unselected rows
            // measure to the same width.
            imageView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
