package calibration;

import hpt.HptLog;

/**
 * The psi search of the neck calibration: psi is the angle, around the vertical, between the
 * earbud's x axis and the direction the head faces. The accelerometer frames buffered while the
 * user bows the head are turned level with the front pose's roll and pitch; gravity then leans
 * along the facing direction, and the mean of that lean, less the front pose's own (initX,
 * initY), gives psi. Too small a lean (the head not bowed) finds nothing.
 */
public final class FindPsi implements Runnable {
    /** Told the outcome of the search: whether psi was found, and psi in radians. */
    public interface ResultListener {
        void onResult(boolean found, float psi);
    }

    /** The least mean lean, as a share of gravity (about 6 degrees), that counts as a bow. */
    static final float MIN_LEAN = 0.1f;

    public final float roll;
    public final float pitch;
    public final float initX;
    public final float initY;
    public final ResultListener callback;
    /** The frames buffered so far (x, y, z each), accNum of them. */
    public final float[][] accBuffer;
    public int accNum;
    public Thread thread;

    public FindPsi(float roll, float pitch, int capacity, ResultListener callback, float initX, float initY) {
        this.roll = roll;
        this.pitch = pitch;
        this.callback = callback;
        this.initX = initX;
        this.initY = initY;
        this.accBuffer = new float[capacity][];
    }

    @Override
    public void run() {
        float psi = findPsi();
        boolean found = !Float.isNaN(psi);
        HptLog.log("hpt_FindPsi", "psi found: " + found + ", " + psi + " from " + this.accNum);
        if (this.callback != null) {
            this.callback.onResult(found, psi);
        }
    }

    /** Psi in radians, or NaN when the frames show no bow. */
    public float findPsi() {
        double cosR = Math.cos(this.roll);
        double sinR = Math.sin(this.roll);
        double cosP = Math.cos(this.pitch);
        double sinP = Math.sin(this.pitch);
        double sumX = 0.0;
        double sumY = 0.0;
        int count = 0;
        for (int i = 0; i < this.accNum && i < this.accBuffer.length; i++) {
            float[] frame = this.accBuffer[i];
            if (frame == null) {
                continue;
            }
            double norm = Math.sqrt(frame[0] * frame[0] + frame[1] * frame[1] + frame[2] * frame[2]);
            if (norm == 0.0) {
                continue;
            }
            double x = frame[0] / norm;
            double y = frame[1] / norm;
            double z = frame[2] / norm;
            // Undo the roll (about x), then the pitch (about y).
            double y1 = y * cosR - z * sinR;
            double z1 = y * sinR + z * cosR;
            double x2 = x * cosP + z1 * sinP;
            sumX += x2 - this.initX;
            sumY += y1 - this.initY;
            count++;
        }
        if (count == 0) {
            return Float.NaN;
        }
        double meanX = sumX / count;
        double meanY = sumY / count;
        if (Math.hypot(meanX, meanY) < MIN_LEAN) {
            return Float.NaN;
        }
        return (float) Math.atan2(meanY, meanX);
    }
}
