/*
 * Value grouping a routine's info with its condition and action lists, compared, hashed and
 * printed by all three.
 */
package app.routine.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RoutineDetail {
    public final RoutineInfo info;
    public final List<ConditionStatus> conditions;
    public final List<ActionStatus> actions;

    /**
     * The given lists are stored as they are, not copied, so later changes made by the caller show
     * up here and change equals and hashCode.
     */
    public RoutineDetail(RoutineInfo routineInfo, ArrayList arrayList, ArrayList arrayList2) {
        this.info = routineInfo;
        this.conditions = arrayList;
        this.actions = arrayList2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoutineDetail)) {
            return false;
        }
        RoutineDetail routineDetail = (RoutineDetail) obj;
        if (!Intrinsics.areEqual(this.info, routineDetail.info)) {
            return false;
        }
        // List equality depends on order, so the same conditions or actions in a different order
        // make two details unequal.
        if (!Intrinsics.areEqual(this.conditions, routineDetail.conditions)) {
            return false;
        }
        return Intrinsics.areEqual(this.actions, routineDetail.actions);
    }

    public final int hashCode() {
        // Example: with info hash 2 and two empty lists (hash 1 each), the result is (1 + 2*31)*31
        // + 1 = 1954.
        return this.actions.hashCode() + ((this.conditions.hashCode() + (this.info.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "RoutineDetail(info=" + this.info + ", conditions=" + this.conditions + ", actions=" + this.actions + ")";
    }
}
