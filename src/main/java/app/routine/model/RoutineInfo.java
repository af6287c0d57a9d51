/*
 * Immutable value naming a routine by name, id and type, with equality and hashing over all three
 * and a readable toString.
 */
package app.routine.model;

import kotlin.jvm.internal.Intrinsics;

import app.routines.RoutineType;

import intents.IntentFilterUtil;

public final class RoutineInfo {
    public final String name;
    public final RoutineType type;
    public final String id;

    /**
     * The constructor takes name, id and type in that order, which differs from the order the
     * fields are declared in.
     */
    public RoutineInfo(String str, String str2, RoutineType routineType) {
        this.name = str;
        this.id = str2;
        this.type = routineType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoutineInfo)) {
            return false;
        }
        RoutineInfo routineInfo = (RoutineInfo) obj;
        if (!Intrinsics.areEqual(this.name, routineInfo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, routineInfo.id)) {
            return false;
        }
        // type is compared by identity with == rather than equals.
        return this.type == routineInfo.type;
    }

    public final int hashCode() {
        // name's hash times 31 is combined with id, and then type's hash is added, which covers
        // the same three fields that equals checks.
        return this.type.hashCode() + IntentFilterUtil.combineHash(this.id, this.name.hashCode() * 31, 31);
    }

    public final String toString() {
        return "RoutineInfo(name=" + this.name + ", id=" + this.id + ", type=" + this.type + ")";
    }
}
