package comparators;

import android.content.pm.PackageManager;

import app.brimeren.BrimeRenAppInfo;

import com.samsung.accessory.obsato.Application;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders list entries for display. Kind 14: the sound-craft app list, by the apps' names in the
 * user's language; an app that is no longer installed goes by its package name.
 */
public final class IndexComparator implements Comparator<Object> {
    public final int kind;

    public IndexComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Collator.getInstance().compare(label(((BrimeRenAppInfo) first).packageName), label(((BrimeRenAppInfo) second).packageName));
    }

    private static String label(String packageName) {
        PackageManager packageManager = Application.instance.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
