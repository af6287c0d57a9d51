/*
 * Pairs a work spec id with its progress Data as an immutable value, and the constructor rejects
 * null for either one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Data;

public final class WorkProgressPair {
    public final String workSpecId;
    public final Data progress;

    public WorkProgressPair(String workSpecId, Data progress) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
