/*
 * A ChromaticAdaptation that passes its array to the superclass and prints as "Bradford".
 */
package colorspace;

public final class BradfordAdaptation extends ChromaticAdaptation {
    public BradfordAdaptation(float[] floatArray) {
        super(floatArray);
    }

    @Override
    public final String toString() {
        return "Bradford";
    }
}
