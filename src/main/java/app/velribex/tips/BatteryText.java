/*
 * Wraps a battery label as spannable text and colors its whole length with the low-battery color
 * when the level is below 10; at 10 or above no span is added, so the TextView's own color
 * applies.
 */
package app.velribex.tips;

import android.text.Spanned;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.samsung.accessory.obsato.Application;

import colors.ContextColorUtil;

import app.resources2.ColorIds;

public final class BatteryText extends SpannableString {
    public BatteryText(String spanText, int batteryLevel) {
        super(spanText);
        // Low battery levels are drawn in the warning color
        if (batteryLevel < 10) {
            int textColorId = ColorIds.color_battery_text_low;
            int textColor;
            Context context = Application.instance;
            textColor = ContextColorUtil.getColor(context, textColorId);
            // The span runs from 0 to length(), so in "L 9%" all 4 characters take the low color.
            setSpan(new ForegroundColorSpan(textColor), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
