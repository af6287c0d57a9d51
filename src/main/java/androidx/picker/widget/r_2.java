/*
 * Checks typing in one of three date fields of a SeslDatePickerSpinnerLayout. When a keystroke
 * completes a valid entry, focus moves to the next field. When the entry cannot become valid, the
 * text is rolled back and a toast is shown. beforeTextChanged records the prior text and the
 * inserted length, and onTextChanged relies on both, so they must run in that order for each edit.
 * Month, day and year entries are checked against the layout's month, day and year pickers, and b
 * and a do the rollback and the focus move.
 */
package androidx.picker.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import widgetresources.LayoutIds;
import widgetresources.ViewIds;

public final class r_2 implements TextWatcher {

    /** Number of characters inserted by the last edit. */
    public int G;
    public final SeslDatePickerSpinnerLayout I;
    /** Index of the field that takes the focus next, or -1 after the last field. */
    public final int D;
    /** Text of the field before the last edit. */
    public String F;
    /** Index of the previous field. */
    public final int E;
    /** Whether this watcher edits the month field. */
    public final boolean H;
    /** Number of digits of a complete entry in this field. */
    public final int B;
    /** Index of this field among the layout's edit texts. */
    public final int C;

    /**
     * Indices wrap over fields 0 to 2. For index 0 the previous field is 2. For index 2 the next
     * field is -1, which makes a() leave focus where it is.
     */
    public r_2(final SeslDatePickerSpinnerLayout layout, final int digitCount, final int index, final boolean isSpinnerMode) {
        this.I = layout;
        this.G = 0;
        this.B = digitCount;
        this.C = index;
        this.H = isSpinnerMode;
        int prevIndex = index - 1;
        if (prevIndex < 0) {
            prevIndex = 2;
        }
        this.E = prevIndex;
        final int nextIndex = index + 1;
        this.D = nextIndex > 2 ? -1 : nextIndex;
    }

    /**
     * Does nothing while touch exploration is on. Otherwise, if a next field exists, that field
     * takes focus unless the previous field holds it, and this field then drops focus if it still
     * has it.
     */
    public final void a() {
        final SeslDatePickerSpinnerLayout layout = this.I;
        final AccessibilityManager systemService = (AccessibilityManager)layout.C.getSystemService("accessibility");
        if (systemService != null && systemService.isTouchExplorationEnabled()) {
            return;
        }
        final int nextIndex = this.D;
        if (nextIndex >= 0) {
            if (!layout.a0[this.E].isFocused()) {
                layout.a0[nextIndex].requestFocus();
            }
            if (layout.a0[this.C].isFocused()) {
                layout.a0[this.C].clearFocus();
            }
        }
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        editable.toString();
        final int c0 = SeslDatePickerSpinnerLayout.c0;
    }

    @Override
    public final void beforeTextChanged(final CharSequence text, final int start, final int count, final int after) {
        Objects.toString(text);
        final int c0 = SeslDatePickerSpinnerLayout.c0;
        this.F = text.toString();
        this.G = after;
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        Objects.toString(charSequence);
        final int c0 = SeslDatePickerSpinnerLayout.c0;
        final SeslDatePickerSpinnerLayout layout = this.I;
        final int length = charSequence.length();
        final String string = charSequence.toString();
        // Only the focused field with no onClick or onLongClick tag is checked; every other edit
        // returns at once.
        final String tag = (String)layout.a0[this.C].getTag();
        if (tag != null && ("onClick".equals(tag) || "onLongClick".equals(tag))) {
            return;
        }
        if (!layout.a0[this.C].isFocused()) {
            return;
        }
        final SeslNumberPicker monthPicker = layout.L;
        if (this.H) {
            // Numeric month entry is checked only for single-character inserts (G == 1), so longer
            // inserts and deletions pass unchecked.
            if (layout.k() && this.G == 1) {
                final int minValue = monthPicker.getMinValue();
                final int parsed = Integer.parseInt(string);
                // A full entry below the minimum keeps its first digit if that digit is 0 or 1,
                // and otherwise clears the field. For example, with minimum 5, "03" leaves "0"
                // with the caret after it.
                if (length == this.B) {
                    if (parsed < minValue) {
                        if (Character.getNumericValue(string.charAt(0)) < 2) {
                            this.b(1, Character.toString(string.charAt(0)));
                        }
                        else {
                            this.b(0, "");
                        }
                        return;
                    }
                    this.a();
                }
                else if (length > 0) {
                    // A lone 0 is cleared when the minimum is 10 or more. A digit other than 0 or
                    // 1 is treated as a whole month: "3" with minimum 1 moves on, while "1" waits
                    // for a second digit.
                    if (minValue >= 10 && "0".equals(string)) {
                        this.b(0, "");
                        return;
                    }
                    if (!"1".equals(string) && !"0".equals(string)) {
                        if (parsed < minValue) {
                            this.b(0, "");
                            return;
                        }
                        this.a();
                    }
                }
            }
            else {
                final String previousText = this.F;
                // Only a field that did not start with a digit moves on by itself.
                if (TextUtils.isEmpty((CharSequence)previousText) || !Character.isDigit(previousText.charAt(0))) {
                    final Locale locale = layout.I;
                    // Reaching B characters completes the entry. For Arabic, Persian and Urdu
                    // locales it moves on only from an empty field, and only if the text equals
                    // one of the first H entries of layout.S.
                    if (length >= this.B) {
                        final String language = locale.getLanguage();
                        if ("ar".equals(language) || "fa".equals(language) || "ur".equals(language)) {
                            if (TextUtils.isEmpty((CharSequence)this.F)) {
                                boolean found = false;
                                for (int n = 0; n < layout.H; n++) {
                                    if (string.equals(layout.S[n])) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (found) {
                                    this.a();
                                }
                                return;
                            }
                        }
                        else {
                            this.a();
                        }
                    }
                    else {
                        // A shorter entry moves on at once in the listed locales when its first
                        // character is not a digit.
                        final String language2 = locale.getLanguage();
                        if (("hi".equals(language2) || "ta".equals(language2) || "ml".equals(language2) || "te".equals(language2) || "or".equals(language2) || "ne".equals(language2) || "as".equals(language2) || "bn".equals(language2) || "gu".equals(language2) || "si".equals(language2) || "pa".equals(language2) || "kn".equals(language2) || "mr".equals(language2) || "fa".equals(locale.getLanguage())) && length > 0
                                && (TextUtils.isEmpty((CharSequence)string) || !Character.isDigit(string.charAt(0)))) {
                            this.a();
                        }
                    }
                }
            }
        }
        else if (this.G == 1) {
            final SeslNumberPicker dayPicker = layout.K;
            // Day field (B below 3). A full entry counts only if the text also grew, so replacing
            // one character falls through to the partial-entry checks.
            if (this.B < 3) {
                final int minValue2 = dayPicker.getMinValue();
                final int parsed2 = Integer.parseInt(string);
                if (this.F.length() < length && length == this.B) {
                    // A full day below the minimum keeps a first digit of 0 to 3 and clears
                    // anything else. For example, with minimum 15, "12" leaves "1".
                    if (parsed2 < minValue2) {
                        if (Character.getNumericValue(string.charAt(0)) < 4) {
                            this.b(1, Character.toString(string.charAt(0)));
                        }
                        else {
                            this.b(0, "");
                        }
                        return;
                    }
                    this.a();
                }
                else {
                    // Clears a first digit that no allowed day can start with. With minimum 20,
                    // "0" and "1" are cleared, while "2" stays.
                    if (minValue2 >= 10 && parsed2 == 0 || minValue2 >= 20 && (parsed2 == 0 || parsed2 == 1)
                            || minValue2 >= 30 && (parsed2 == 0 || parsed2 == 1 || parsed2 == 2)) {
                        this.b(0, "");
                        return;
                    }
                    // Digits 4 to 9 cannot begin a two-digit day, so they count as complete.
                    if (parsed2 > 3) {
                        if (parsed2 < minValue2) {
                            this.b(0, "");
                            return;
                        }
                        this.a();
                    }
                    // This is the same value the year check passes to Calendar.set, so 1 is
                    // February, where a leading 3 cannot grow into a valid day.
                    final int month = layout.k() ? monthPicker.getValue() - 1 : monthPicker.getValue();
                    if (month == 1 && parsed2 == 3) {
                        if (parsed2 < minValue2) {
                            this.b(0, "");
                            return;
                        }
                        this.a();
                    }
                }
            }
            else {
                final SeslNumberPicker yearPicker = layout.M;
                final int minValue3 = yearPicker.getMinValue();
                final int maxValue = yearPicker.getMaxValue();
                final int parsed3 = Integer.parseInt(string);
                // A full year outside the year picker's range is cut to its first three digits,
                // with the caret after them. For example, "1850" with minimum 1900 becomes "185".
                if (this.F.length() < length && length == this.B) {
                    if (parsed3 < minValue3 || parsed3 > maxValue) {
                        this.b(3, string.substring(0, 3));
                        return;
                    }
                    final int month2 = layout.k() ? monthPicker.getValue() - 1 : monthPicker.getValue();
                    // The typed year, with the current month and day values, must lie between
                    // layout.E (compared by year, month and day only) and layout.F, or the text is
                    // cut back the same way.
                    layout.D.clear();
                    layout.D.set(parsed3, month2, dayPicker.getValue());
                    final Calendar instance = Calendar.getInstance();
                    instance.clear();
                    instance.set(layout.E.get(1), layout.E.get(2), layout.E.get(5));
                    if (layout.D.before(instance) || layout.D.after(layout.F)) {
                        this.b(3, string.substring(0, 3));
                        return;
                    }
                    this.a();
                }
                else {
                    // A partial year is compared with the bounds scaled to its length, which
                    // assumes four digits. With range 1900 to 2100, "2" is compared with 1 and 2
                    // and stays. "22" is compared with 19 and 21 and becomes "2". A lone "3"
                    // clears the field.
                    final int digits = length - 1;
                    final int divisor = (int)(1000.0 / Math.pow(10.0, digits));
                    String substring = "";
                    if (length != 1) {
                        substring = string.substring(0, digits);
                    }
                    if (parsed3 < minValue3 / divisor || parsed3 > maxValue3(maxValue) / divisor) {
                        this.b(digits, substring);
                    }
                }
            }
        }
    }

    private static int maxValue3(final int maxValue) {
        return maxValue;
    }

    /**
     * Replaces the field text and places the caret at selection unless it is 0. It then shows
     * message U in a toast that is built once with a custom view and reused on later calls.
     */
    public final void b(final int selection, final String text) {
        final SeslDatePickerSpinnerLayout layout = this.I;
        final EditText editText = layout.a0[this.C];
        editText.setText((CharSequence)text);
        if (selection != 0) {
            layout.a0[this.C].setSelection(selection);
        }
        if (layout.V == null) {
            layout.V = Toast.makeText(layout.C, (CharSequence)layout.U, 0);
            final View view = LayoutInflater.from(layout.C).inflate(LayoutIds.sesl_custom_toast_layout, null);
            ((TextView)view.findViewById(ViewIds.message)).setText((CharSequence)layout.U);
            layout.V.setView(view);
        }
        layout.V.show();
    }
}
