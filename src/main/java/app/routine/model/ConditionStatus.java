/*
 * Immutable value holding one routine condition's instance id, enabled flag, tag and parameter
 * values, with equality and hashing over all four fields and a readable toString.
 */
package app.routine.model;

import kotlin.jvm.internal.Intrinsics;

import intents.IntentFilterUtil;

public final class ConditionStatus {
    public final String tag;
    public final long instanceId;
    public final boolean isEnabled;
    public final ParameterValues parameterValues;

    public ConditionStatus(long j6, boolean z6, String str, ParameterValues parameterValues) {
        this.instanceId = j6;
        this.isEnabled = z6;
        this.tag = str;
        this.parameterValues = parameterValues;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConditionStatus)) {
            return false;
        }
        ConditionStatus conditionStatus = (ConditionStatus) obj;
        // Id and enabled flag are checked before the nullable tag and parameterValues, which go
        // through Intrinsics.areEqual so that null equals null.
        if (this.instanceId != conditionStatus.instanceId) {
            return false;
        }
        if (this.isEnabled != conditionStatus.isEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, conditionStatus.tag)) {
            return false;
        }
        return Intrinsics.areEqual(this.parameterValues, conditionStatus.parameterValues);
    }

    public final int hashCode() {
        // Example: instanceId 2 and isEnabled false give (1237 + 2*31)*31 = 40269, which is
        // combined with tag before parameterValues' hash is added.
        return this.parameterValues.hashCode() + IntentFilterUtil.combineHash(this.tag, (Boolean.hashCode(this.isEnabled) + (Long.hashCode(this.instanceId) * 31)) * 31, 31);
    }

    public final String toString() {
        return "ConditionStatus(instanceId=" + this.instanceId + ", isEnabled=" + this.isEnabled + ", tag=" + this.tag + ", parameterValues=" + this.parameterValues + ")";
    }
}
