/*
 * Immutable value holding one routine action's instance id, enabled flag, tag and parameter
 * values, with field-by-field equality, a hash built from the same fields, and a readable
 * toString.
 */
package app.routine.model;

import kotlin.jvm.internal.Intrinsics;

import intents.IntentFilterUtil;

public final class ActionStatus {
    public final String tag;
    public final long instanceId;
    public final boolean isEnabled;
    public final ParameterValues parameterValues;

    public ActionStatus(long j6, boolean z6, String str, ParameterValues parameterValues) {
        this.instanceId = j6;
        this.isEnabled = z6;
        this.tag = str;
        this.parameterValues = parameterValues;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionStatus)) {
            return false;
        }
        ActionStatus actionStatus = (ActionStatus) obj;
        // The primitive fields are compared first; Intrinsics.areEqual then treats two null tags
        // or two null parameterValues as equal.
        if (this.instanceId != actionStatus.instanceId) {
            return false;
        }
        if (this.isEnabled != actionStatus.isEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, actionStatus.tag)) {
            return false;
        }
        return Intrinsics.areEqual(this.parameterValues, actionStatus.parameterValues);
    }

    public final int hashCode() {
        // The hash folds instanceId and isEnabled first: instanceId 5 gives 5*31=155, adding
        // Boolean.hashCode(true)=1231 gives 1386, and times 31 gives 42966. That result is
        // combined with tag, and then parameterValues' hash is added.
        return this.parameterValues.hashCode() + IntentFilterUtil.combineHash(this.tag, (Boolean.hashCode(this.isEnabled) + (Long.hashCode(this.instanceId) * 31)) * 31, 31);
    }

    public final String toString() {
        return "ActionStatus(instanceId=" + this.instanceId + ", isEnabled=" + this.isEnabled + ", tag=" + this.tag + ", parameterValues=" + this.parameterValues + ")";
    }
}
