package colormath;

import colorspace.WhitePoint;

/**
 * 3x3 colour matrix math for colour space conversion. Matrices are 9 floats in column-major
 * order; a vector is 3 floats.
 */
public final class AppLog {

    private AppLog() {
    }

    /** lhs x rhs. */
    public static float[] multiplyMatrix(float[] lhs, float[] rhs) {
        float[] r = new float[9];
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                r[col * 3 + row] = lhs[row] * rhs[col * 3] + lhs[3 + row] * rhs[col * 3 + 1] + lhs[6 + row] * rhs[col * 3 + 2];
            }
        }
        return r;
    }

    /** diag(lhs) x rhs, lhs holding the three diagonal entries. */
    public static float[] diagonalMultiply(float[] lhs, float[] rhs) {
        float[] r = new float[9];
        for (int i = 0; i < 9; i++) {
            r[i] = lhs[i % 3] * rhs[i];
        }
        return r;
    }

    /** The inverse matrix (by cofactors). */
    public static float[] invertMatrix(float[] m) {
        float a = m[0], b = m[3], c = m[6];
        float d = m[1], e = m[4], f = m[7];
        float g = m[2], h = m[5], i = m[8];
        float ca = e * i - f * h;
        float cb = f * g - d * i;
        float cc = d * h - e * g;
        float det = a * ca + b * cb + c * cc;
        float[] r = new float[9];
        r[0] = ca / det;
        r[1] = cb / det;
        r[2] = cc / det;
        r[3] = (c * h - b * i) / det;
        r[4] = (a * i - c * g) / det;
        r[5] = (b * g - a * h) / det;
        r[6] = (b * f - c * e) / det;
        r[7] = (c * d - a * f) / det;
        r[8] = (a * e - b * d) / det;
        return r;
    }

    /** Row 0 of m x (x, y, z). */
    public static float applyMatrixX(float[] m, float x, float y, float z) {
        return m[0] * x + m[3] * y + m[6] * z;
    }

    /** Row 1 of m x (x, y, z). */
    public static float applyMatrixY(float[] m, float x, float y, float z) {
        return m[1] * x + m[4] * y + m[7] * z;
    }

    /** Row 2 of m x (x, y, z). */
    public static float applyMatrixZ(float[] m, float x, float y, float z) {
        return m[2] * x + m[5] * y + m[8] * z;
    }

    /**
     * The chromatic adaptation matrix from white srcXyz to white dstXyz in the cone space of
     * adaptation (e.g. Bradford): inverse(M) x diag(dstLMS / srcLMS) x M.
     */
    public static float[] applyAdaptation(float[] adaptation, float[] srcXyz, float[] dstXyz) {
        float[] src = {applyMatrixX(adaptation, srcXyz[0], srcXyz[1], srcXyz[2]),
                applyMatrixY(adaptation, srcXyz[0], srcXyz[1], srcXyz[2]),
                applyMatrixZ(adaptation, srcXyz[0], srcXyz[1], srcXyz[2])};
        float[] dst = {applyMatrixX(adaptation, dstXyz[0], dstXyz[1], dstXyz[2]),
                applyMatrixY(adaptation, dstXyz[0], dstXyz[1], dstXyz[2]),
                applyMatrixZ(adaptation, dstXyz[0], dstXyz[1], dstXyz[2])};
        float[] lms = {dst[0] / src[0], dst[1] / src[1], dst[2] / src[2]};
        return multiplyMatrix(invertMatrix(adaptation), diagonalMultiply(lms, adaptation));
    }

    /** Same white point, to within 1e-3 on each XYZ component. */
    public static boolean isSameWhitePoint(WhitePoint a, WhitePoint b) {
        if (a == b) {
            return true;
        }
        float[] x = a.toXyzArray();
        float[] y = b.toXyzArray();
        return Math.abs(x[0] - y[0]) < 1e-3f && Math.abs(x[1] - y[1]) < 1e-3f && Math.abs(x[2] - y[2]) < 1e-3f;
    }
}
