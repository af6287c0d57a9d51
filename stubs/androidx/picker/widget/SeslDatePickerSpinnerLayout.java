package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the spinner layout of the maker's AndroidX fork's date picker: day, month and year
 * pickers, their input fields, the date range and the error toast that the project's field
 * watcher uses.
 */
public class SeslDatePickerSpinnerLayout extends LinearLayout {
    /** Log level of the layout's debug output. */
    public static int c0 = 0;

    public final Context C;
    /** Scratch date, the first and the last date allowed. */
    public final Calendar D = Calendar.getInstance();
    public final Calendar E = Calendar.getInstance();
    public final Calendar F = Calendar.getInstance();
    /** Number of months and their short names. */
    public int H;
    public String[] S;
    public final Locale I;
    /** Day, month and year pickers. */
    public final SeslNumberPicker K;
    public final SeslNumberPicker L;
    public final SeslNumberPicker M;
    /** Input fields of the pickers, in field order. */
    public final EditText[] a0 = new EditText[3];
    /** Message and toast shown for an impossible entry. */
    public String U;
    public Toast V;

    public SeslDatePickerSpinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        C = context;
        I = Locale.getDefault();
        S = new DateFormatSymbols(I).getShortMonths();
        H = 12;
        K = new SeslNumberPicker(context);
        L = new SeslNumberPicker(context);
        M = new SeslNumberPicker(context);
        E.set(1902, 0, 1);
        F.set(2100, 11, 31);
        addView(K);
        addView(L);
        addView(M);
        a0[0] = K.B.e;
        a0[1] = L.B.e;
        a0[2] = M.B.e;
    }

    /** Whether the month picker shows numbers rather than month names. */
    public boolean k() {
        return L.getDisplayedValues() == null;
    }
}
