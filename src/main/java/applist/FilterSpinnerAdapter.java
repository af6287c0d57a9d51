package applist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.samsung.accessory.obsato.R;

/**
 * The filter spinner of the notification screen's app list: position 0 the most recent apps,
 * 1 the most frequent, 2 all apps (the only one with the select-all row). selectedPosition is the
 * filter in use; its row is shown selected in the drop-down.
 */
public class FilterSpinnerAdapter extends ArrayAdapter<String> {
    public int selectedPosition;

    public FilterSpinnerAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item, new String[] {
                context.getString(R.string.notification_filter_most_recent),
                context.getString(R.string.notification_filter_most_frequent),
                context.getString(R.string.all_apps)});
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        view.setSelected(position == selectedPosition);
        return view;
    }
}
