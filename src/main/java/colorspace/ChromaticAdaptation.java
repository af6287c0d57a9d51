package colorspace;

/**
 * A chromatic adaptation: the 3x3 matrix (column-major) that takes XYZ values to the cone
 * responses in which a white point change is applied. DEFAULT is the Bradford transform.
 */
public abstract class ChromaticAdaptation {
    public static final ChromaticAdaptation DEFAULT = new BradfordAdaptation(new float[]{
            0.8951f, -0.7502f, 0.0389f,
            0.2664f, 1.7135f, -0.0685f,
            -0.1614f, 0.0367f, 1.0296f});

    public final float[] matrix;

    protected ChromaticAdaptation(float[] matrix) {
        this.matrix = matrix;
    }
}
