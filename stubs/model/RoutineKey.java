/*
 * Stand-in for the routine SDK's key of a routine condition or action: the owning package and
 * the tag within it.
 */
package model;

import java.util.Objects;

public final class RoutineKey {
    public final String packageName;
    public final String tag;

    public RoutineKey(String packageName, String tag) {
        this.packageName = packageName;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RoutineKey)) {
            return false;
        }
        RoutineKey other = (RoutineKey) obj;
        return Objects.equals(packageName, other.packageName) && Objects.equals(tag, other.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, tag);
    }

    @Override
    public String toString() {
        return packageName + ":" + tag;
    }
}
