/*
 * Checked-change handler for the search result switch that only logs the new state, so setChecked
 * calls made during bind have no side effect.
 */
package app.searchable.viewholder;

import android.widget.CompoundButton;

import app.util2.AppUtils;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppUtils.logDebug("MainSwitchControlItemViewHolder", "Checked Listener: " + isChecked);
    }
}
