/*
 * Abstract base whose five untyped fields a to e are filled differently by each constructor. One
 * holds weak references to a context and an activity plus a bundle. One holds two strings and
 * three dialog actions. One holds a time picker, its context and a locale. Subclasses supply a()
 * and e(), and c() does nothing by default.
 */
package androidx.picker.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.fota.dialog.CancelDownloadAction;
import app.fota.dialog.DownloadRetryAction;
import app.fota.dialog.WifiSettingsAction;

public abstract class u0_2 {

    public final Object b;

    public final Object a;

    public Object e;

    public Object c;

    public Object d;

    /**
     * The abstract a() is called here, before the subclass's own fields are initialized, and its
     * result replaces the empty string first stored in e.
     */
    public u0_2(final Context context, final Activity activity, final Bundle arguments) {
        this.e = "";
        this.a = new WeakReference<Context>(context);
        this.b = new WeakReference<Activity>(activity);
        this.d = arguments;
        this.e = this.a();
    }

    public u0_2(final String primary, final String secondary, final WifiSettingsAction wifiSettingsAction, final CancelDownloadAction cancelDownloadAction, final DownloadRetryAction downloadRetryAction) {
        this.a = primary;
        this.b = secondary;
        this.c = wifiSettingsAction;
        this.d = cancelDownloadAction;
        this.e = downloadRetryAction;
    }

    /**
     * The locale is stored through d, so c starts as the default locale.
     */
    public u0_2(final SeslTimePicker timePicker, final Context context) {
        this.a = timePicker;
        this.b = context;
        this.d(Locale.getDefault());
    }

    /** Returns the string for the given resource id, or {@code null} for -1. */
    public static String b(final int resId) {
        String string;
        if (resId == -1) {
            string = null;
        } else {
            string = com.samsung.accessory.obsato.Application.instance.getString(resId);
        }
        return string;
    }

    public abstract String a();

    public void c() {
    }

    /** Stores the locale unless it equals the current one. */
    public void d(final Locale locale) {
        if (locale.equals((Locale)this.c)) {
            return;
        }
        this.c = locale;
    }

    public abstract void e();
}
