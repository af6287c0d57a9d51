package searchui;

import android.widget.CompoundButton;

import app.util2.AppUtils;

/**
 * The recent-searches switch of the search settings: its state is stored under
 * "preference_search.recent", where getBooleanPreference reads it.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppUtils.logInfo("SearchSettingActivity", "recent search : " + isChecked);
        AppUtils.putBoolean("preference_search.recent", Boolean.valueOf(isChecked));
    }
}
