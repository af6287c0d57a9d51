package posture;

/**
 * The head pose the earbuds report when tracking starts: roll and pitch in radians, and the
 * initial x and y of the head position.
 */
public final class InitialPose {
    public final float roll;
    public final float pitch;
    public final float initX;
    public final float initY;

    public InitialPose(float roll, float pitch, float initX, float initY) {
        this.roll = roll;
        this.pitch = pitch;
        this.initX = initX;
        this.initY = initY;
    }
}
