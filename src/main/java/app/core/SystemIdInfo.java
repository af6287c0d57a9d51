/*
 * Holds a work spec id together with its generation and system id as one value, compared and
 * hashed on all three fields so that equal entries match as map keys or set members.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import debug.DebugLog;

import intents.IntentFilterUtil;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        // A null workSpecId throws at construction, so equals and hashCode can rely on it being
        // present.
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo info = (SystemIdInfo) other;
        // Two entries are equal only when id, generation and system id all match; matching the id
        // alone is not enough.
        if (!Intrinsics.areEqual(workSpecId, info.workSpecId)) {
            return false;
        }
        if (generation != info.generation) {
            return false;
        }
        return systemId == info.systemId;
    }

    @Override
    public final int hashCode() {
        int result = workSpecId.hashCode();
        result = IntentFilterUtil.combineHash(generation, result * 31, 31);
        return Integer.hashCode(systemId) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SystemIdInfo(workSpecId=");
        sb.append(workSpecId);
        sb.append(", generation=");
        sb.append(generation);
        sb.append(", systemId=");
        return DebugLog.concat(sb, systemId, ')');
    }
}
