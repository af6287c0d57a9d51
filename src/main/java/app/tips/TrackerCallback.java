package app.tips;

import app.calibration.NeckPostureTracker;

/**
 * Hands the results of the posture messages and of the calibration back to the tracker they
 * belong to.
 */
public final class TrackerCallback {
    public final NeckPostureTracker tracker;

    public TrackerCallback(NeckPostureTracker tracker) {
        this.tracker = tracker;
    }
}
