/*
 * Sets up, once for the default locale, a Formatter writing into a reusable StringBuilder, a
 * one-element argument array and that locale's zero digit.
 */
package androidx.picker.widget;

import android.icu.text.DecimalFormatSymbols;

import java.util.Formatter;
import java.util.Locale;

public final class x_2 implements t_2 {

    public final StringBuilder a;
    public Formatter c;
    public final Object[] d;
    public char b;

    public x_2() {
        this.a = new StringBuilder();
        this.d = new Object[1];
        final Locale locale = Locale.getDefault();
        this.c = new Formatter(this.a, locale);
        this.b = DecimalFormatSymbols.getInstance(locale).getZeroDigit();
    }
}
