package app.core;

import kotlin.jvm.internal.Intrinsics;

import worker.ProgressData;

/**
 * Pairs a work spec id with its progress; neither may be null.
 */
public final class WorkProgressPair {
    public final String workSpecId;
    public final ProgressData progress;

    public WorkProgressPair(String workSpecId, ProgressData progress) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
