/*
 * Pairs an ImageVector with an int of flags as a value object. Two entries are equal when their
 * vectors are equal by areEqual and their flags match. hashCode combines the same two fields, so
 * equal entries hash alike and can serve as map keys or values.
 */
package app.ui.vectorcache;

import debug.DebugLog;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.internal.Intrinsics;

public final class ImageVectorEntry {
    public final ImageVector imageVector;
    public final int configFlags;

    public ImageVectorEntry(ImageVector imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageVectorEntry)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.imageVector, ((ImageVectorEntry) other).imageVector)) {
                return false;
            } else {
                return this.configFlags == ((ImageVectorEntry) other).configFlags;
            }
        }
    }

    @Override
    public int hashCode() {
        // Dereferences imageVector directly, so hashing needs a non-null vector, while equals
        // accepts null through areEqual. Example: vector hash 2, flags 5 gives 2 * 31 + 5 = 67.
        return this.configFlags + this.imageVector.hashCode() * 31;
    }

    @Override
    public String toString() {
        return DebugLog.concat(new StringBuilder("ImageVectorEntry(imageVector=").append(this.imageVector).append(", configFlags="), this.configFlags, ')');
    }
}
