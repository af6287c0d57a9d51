package app.headtracking;

import app.headtracking.callback.YawCalibrationListener;

/**
 * State of one head-tracking yaw search: the gravity samples (x, y, z rows, sampleCount of them
 * used), the reference x and y the motion phase is measured from, the base orientation matrix,
 * the 3x3 work matrices and vector of the trial rotations, the roll and pitch sums and trends of
 * the current and previous trial angle, and the yaw found. DelayedTaskRunnable runs the search and
 * reports to the listener.
 */
public final class YawFinder {
    public final YawCalibrationListener listener;
    public final float[][] samples;
    public int sampleCount;
    public final float referenceX;
    public final float referenceY;
    public final float[][] baseMatrix;
    public final float[][] rotation = new float[3][3];
    public final float[][] rotated = new float[3][3];
    public final float[][] transposed = new float[3][3];
    public final float[] vector = new float[3];
    public float roll;
    public float pitch;
    public float rollSum;
    public float pitchSum;
    public float prevRollSum;
    public float prevPitchSum;
    public int rollTrend;
    public int pitchTrend;
    public int prevRollTrend;
    public int prevPitchTrend;
    public float prevAngle;
    public float yaw;

    public YawFinder(YawCalibrationListener listener, float[][] samples, int sampleCount, float referenceX, float referenceY, float[][] baseMatrix) {
        this.listener = listener;
        this.samples = samples;
        this.sampleCount = sampleCount;
        this.referenceX = referenceX;
        this.referenceY = referenceY;
        this.baseMatrix = baseMatrix;
    }
}
