/*
 * Fills a battery information screen once in onCreate from resources: typical and rated capacities
 * for the earbuds and the charging case, plus a float value for the case current. No core-service
 * state is read, so the text does not change while the screen is open.
 */
package com.samsung.accessory.obsato.module.aboutmenu;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.resources2.BatteryIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.setup.base.ConnectionActivity;

/**
 * Activity to show battery information for earbuds and case
 */
public class BatteryInformationActivity extends ConnectionActivity {

    /**
     * Points to this instance; assigned in onCreate before it is used to fetch the title string.
     */
    public BatteryInformationActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(Layout2.activity_battery_information);
        final Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(activity.getString(StringIds.about_earbuds_battery_information));

        int earBudsTypicalCapacity = getResources().getInteger(BatteryIds.earbuds_battery_typical_capacity);
        int cradleTypicalCapacity = getResources().getInteger(BatteryIds.cradle_battery_typical_capacity);

        int earBudsRated = getResources().getInteger(BatteryIds.earbuds_battery_rated_capacity);
        int cradleRated = getResources().getInteger(BatteryIds.cradle_battery_rated_capacity);
        // The case current is a float resource, so it goes through TypedValue with reference
        // resolution on and getFloat, unlike the integer capacities.
        TypedValue typedValue = new TypedValue();
        getResources().getValue(BatteryIds.cradle_battery_current, typedValue, true);
        float fl = typedValue.getFloat();

        TextView earBudsRatedText = findViewById(ViewIds.earbuds_battery_rated);
        TextView earBudsCapacityText = findViewById(ViewIds.earbuds_battery_capacity);
        TextView cradleRatedText = findViewById(ViewIds.charging_case_rated);
        TextView cradleCapacityText = findViewById(ViewIds.charging_case_capacity);
        TextView ratedDescText = findViewById(ViewIds.text_rated_capacity_description);

        // Both rated lines share one format with a fixed first argument of 5; the earbuds pass a
        // fixed 0.2, the case passes the float read above.
        earBudsRatedText.setText(getString(StringIds.battery_rated, 5, 0.2f));
        earBudsCapacityText.setText(getString(StringIds.battery_typical_capacity, earBudsTypicalCapacity));
        cradleRatedText.setText(getString(StringIds.battery_rated, 5, fl));
        cradleCapacityText.setText(getString(StringIds.battery_typical_capacity, cradleTypicalCapacity));
        // The description takes the two rated capacities, earbuds first, then case.
        ratedDescText.setText(getString(StringIds.rated_capacity_desc, earBudsRated, cradleRated));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
