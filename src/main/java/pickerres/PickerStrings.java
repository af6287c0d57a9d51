package pickerres;

import com.samsung.accessory.obsato.R;

/**
 * The date picker's strings: the month buttons' tooltips and the hints for switching between the
 * calendar and the month/day/year spinners.
 */
public final class PickerStrings {
    public static final int sesl_date_picker_decrement_month = R.string.sesl_date_picker_decrement_month;
    public static final int sesl_date_picker_increment_month = R.string.sesl_date_picker_increment_month;
    public static final int sesl_date_picker_switch_to_calendar_description = R.string.sesl_date_picker_switch_to_calendar_description;
    public static final int sesl_date_picker_switch_to_month_day_year_view_description = R.string.sesl_date_picker_switch_to_month_day_year_view_description;

    private PickerStrings() {
    }
}
