/*
 * Pairs a Resources.Theme with an int id as a map key. equals compares the themes with areEqual
 * and then the ids. hashCode combines them as id + 31 * theme hash, so a key with a null theme
 * cannot be hashed.
 */
package app.ui.vectorcache;

import debug.DebugLog;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ThemedResourceKey {
    public final Resources.Theme theme;
    public final int id;

    /**
     * The constructor takes id before theme, the reverse of the field order; callers must pass
     * them in this order.
     */
    public ThemedResourceKey(int id, Resources.Theme theme) {
        this.theme = theme;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThemedResourceKey)) {
            return false;
        } else if (!Intrinsics.areEqual(this.theme, ((ThemedResourceKey) other).theme)) {
            return false;
        } else {
            return this.id == ((ThemedResourceKey) other).id;
        }
    }

    @Override
    public int hashCode() {
        return this.id + this.theme.hashCode() * 31;
    }

    @Override
    public String toString() {
        return DebugLog.concat(new StringBuilder("Key(theme=").append(this.theme).append(", id="), this.id, ')');
    }
}
