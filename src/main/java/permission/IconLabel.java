/*
 * Pairs a text label with an optional drawable. Equality and hash code use only the label, so two
 * entries with the same text but different icons are equal and collapse into one in a set.
 */
package permission;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class IconLabel {
    public final String label;
    public final Drawable icon;

    public IconLabel(Drawable drawable, String str) {
        // Only this constructor checks the label for null; the single-argument form stores
        // whatever it is given.
        Intrinsics.checkNotNullParameter(str, "t");
        this.icon = drawable;
        this.label = str;
    }

    public IconLabel(String str) {
        this.icon = null;
        this.label = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IconLabel) {
            return Intrinsics.areEqual(this.label, ((IconLabel) obj).label);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the label alone, matching equals; a null label would throw here.
        return this.label.hashCode();
    }
}
