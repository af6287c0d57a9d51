package app.core;

import app.util.CommonUtils;

import worker.ProgressData;

/**
 * Pairs a work spec id with its progress; neither may be null.
 */
public final class WorkProgressPair {
    public final String workSpecId;
    public final ProgressData progress;

    public WorkProgressPair(String workSpecId, ProgressData progress) {
        CommonUtils.checkParameterNotNull(workSpecId, "workSpecId");
        CommonUtils.checkParameterNotNull(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
