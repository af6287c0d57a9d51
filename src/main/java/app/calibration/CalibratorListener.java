/*
 * Three callbacks: an int error code, completion, and an int step change.
 */
package app.calibration;

public interface CalibratorListener {
    void onErrorCode(int i);

    void onFinished();

    void onStepChanged(int i);
}
