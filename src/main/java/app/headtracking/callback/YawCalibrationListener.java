package app.headtracking.callback;

/**
 * Told the result of the head-tracking yaw search (DelayedTaskRunnable's default task): the yaw
 * in radians, or -1000 when no yaw was found.
 */
public interface YawCalibrationListener {
    void onYawCalibrated(float yaw);
}
