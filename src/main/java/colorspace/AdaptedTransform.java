/*
 * Converts colours between two RGB spaces. The constructor folds three things into the single
 * array matrix: the source transform, any white point adaptation and the destination inverse.
 * transform then applies the source transfer curve, matrix and the destination inverse curve in
 * that order. The superclass gets null as its white point scale, and its own transform is
 * overridden here.
 */
package colorspace;

import java.util.Arrays;

import kotlinx.coroutines.c0_2;

import colormath.AppLog;

public final class AdaptedTransform extends ColorTransform {
    public final RgbColorSpace destinationSpace;
    public final float[] matrix;
    public final RgbColorSpace sourceSpace;

    public AdaptedTransform(RgbColorSpace source, RgbColorSpace destination, int intent) {
        super(source, destination, source, destination, null);
        float[] multiplyMatrix;
        this.sourceSpace = source;
        this.destinationSpace = destination;
        WhitePoint sourceWhitePoint = source.whitePoint;
        WhitePoint destinationWhitePoint = destination.whitePoint;
        // When both white points compare equal, no adaptation is done, and matrix is just the
        // destination inverse and source transform combined by AppLog.multiplyMatrix.
        boolean sameWhitePoint = AppLog.isSameWhitePoint(sourceWhitePoint, destinationWhitePoint);
        float[] sourceTransform = source.transform;
        float[] destinationInverse = destination.inverse;
        if (sameWhitePoint) {
            multiplyMatrix = AppLog.multiplyMatrix(destinationInverse, sourceTransform);
        } else {
            float[] sourceXyz = sourceWhitePoint.toXyzArray();
            float[] destinationXyz = destinationWhitePoint.toXyzArray();
            // Otherwise each side is adapted to the reference white point read from c0_2.o, with
            // its XYZ values from c0_2.r. A side whose white point already equals the reference
            // keeps its own matrix.
            WhitePoint referenceWhitePoint = c0_2.o;
            boolean sourceIsReference = AppLog.isSameWhitePoint(sourceWhitePoint, referenceWhitePoint);
            float[] referenceXyz = c0_2.r;
            float[] adaptation = ChromaticAdaptation.DEFAULT.matrix;
            if (!sourceIsReference) {
                // Arrays.copyOf gives applyAdaptation a fresh three-element copy, so the shared
                // reference array itself is not passed.
                sourceTransform = AppLog.multiplyMatrix(AppLog.applyAdaptation(adaptation, sourceXyz, Arrays.copyOf(referenceXyz, 3)), sourceTransform);
            }
            if (!AppLog.isSameWhitePoint(destinationWhitePoint, referenceWhitePoint)) {
                // For the destination, the adapted matrix is built from destination.transform and
                // then inverted, replacing destination.inverse for this conversion.
                destinationInverse = AppLog.invertMatrix(AppLog.multiplyMatrix(AppLog.applyAdaptation(adaptation, destinationXyz, Arrays.copyOf(referenceXyz, 3)), destination.transform));
            }
            // Intent 3 also scales the source matrix by the per-channel ratio of source to
            // destination white XYZ; for example, 0.9 over 1.0 gives 0.9. Every other intent uses
            // the adapted source matrix as it is.
            multiplyMatrix = AppLog.multiplyMatrix(destinationInverse,
                    intent == 3 ? AppLog.diagonalMultiply(new float[]{sourceXyz[0] / destinationXyz[0], sourceXyz[1] / destinationXyz[1], sourceXyz[2] / destinationXyz[2]}, sourceTransform)
                    : sourceTransform);
        }
        this.matrix = multiplyMatrix;
    }

    @Override
    public final long transform(float r, float g, float b, float alpha) {
        // Each of r, g and b goes through the source transferCurve and the three results go
        // through matrix. Each output then goes through destination.inverseTransferCurve before
        // being handed, with alpha and destination, to a_2.a.
        RgbColorSpace source = this.sourceSpace;
        float linearR = (float) source.transferCurve.transfer(r);
        TransferCurve transferCurve = source.transferCurve;
        float linearG = (float) transferCurve.transfer(g);
        float linearB = (float) transferCurve.transfer(b);
        float[] matrix = this.matrix;
        float applyMatrixX = AppLog.applyMatrixX(matrix, linearR, linearG, linearB);
        float applyMatrixY = AppLog.applyMatrixY(matrix, linearR, linearG, linearB);
        float applyMatrixZ = AppLog.applyMatrixZ(matrix, linearR, linearG, linearB);
        RgbColorSpace destination = this.destinationSpace;
        float outR = (float) destination.inverseTransferCurve.transfer(applyMatrixX);
        TransferCurve inverseTransferCurve = destination.inverseTransferCurve;
        return androidx.compose.ui.graphics.a_2.a(outR, (float) inverseTransferCurve.transfer(applyMatrixY), (float) inverseTransferCurve.transfer(applyMatrixZ), alpha, destination);
    }
}
