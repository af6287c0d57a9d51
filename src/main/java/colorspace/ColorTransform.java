/*
 * Converts colours through XYZ. transform reads x and y from sourceAdapted and z separately,
 * optionally scales all three by whitepointMatrix, and lets destinationAdapted build the colour
 * for destination. The three-argument constructor derives the adapted spaces and the scale from
 * source, destination and intent. AdaptedTransform and IdentityTransform override transform. The
 * static block builds IDENTITY for Srgb and INVERSE from Xyz to Srgb.
 */
package colorspace;

import kotlinx.coroutines.c0_2;

import colormath.AppLog;

import dispatch.DispatchTask;

public class ColorTransform {
    /**
     * IDENTITY and INVERSE are each assigned once, in the static block below.
     */
    public static final IdentityTransform IDENTITY;
    public static final ColorTransform INVERSE;
    public final ColorSpace destination;
    public final ColorSpace destinationAdapted;
    public final ColorSpace sourceAdapted;
    /**
     * A per-channel factor for the x, y and z values in transform; null means the values pass
     * unscaled.
     */
    public final float[] whitepointMatrix;

    public ColorTransform(ColorSpace source, ColorSpace destination, ColorSpace sourceAdapted, ColorSpace destinationAdapted, float[] whitepointMatrix) {
        this.destination = destination;
        this.sourceAdapted = sourceAdapted;
        this.destinationAdapted = destinationAdapted;
        this.whitepointMatrix = whitepointMatrix;
    }

    public long transform(float r, float g, float b, float alpha) {
        ColorSpace colorSpace = this.sourceAdapted;
        long packedXy = colorSpace.toXy(r, g, b);
        // toXy returns two floats in one long, with the bits of x in the high 32 bits and y in the
        // low 32 bits, each recovered with intBitsToFloat.
        float x = Float.intBitsToFloat((int) (packedXy >> 32));
        float y = Float.intBitsToFloat((int) (packedXy & 4294967295L));
        float z = colorSpace.toZ(r, g, b);
        float[] matrix = this.whitepointMatrix;
        if (matrix != null) {
            x *= matrix[0];
            y *= matrix[1];
            z *= matrix[2];
        }
        // fromXyz on destinationAdapted receives the possibly scaled values, alpha and the
        // unadapted destination space.
        return this.destinationAdapted.fromXyz(x, y, z, alpha, this.destination);
    }

    static {
        new DispatchTask(27, 0);
        // Intent 0 gives INVERSE a null whitepointMatrix, so its conversion from Xyz to Srgb
        // applies no per-channel scale.
        RgbColorSpace srgb = ColorSpaces.Srgb;
        IDENTITY = new IdentityTransform(srgb);
        XyzColorSpace xyz = ColorSpaces.Xyz;
        new ColorTransform(srgb, xyz, 0);
        INVERSE = new ColorTransform(xyz, srgb, 0);
    }

    public ColorTransform(ColorSpace source, ColorSpace destination, int intent) {
        // The adapted spaces and the scale are computed in static helpers because they must exist
        // before this() is entered.
        this(source, destination, adaptedSpace(source), adaptedSpace(destination), computeWhitepointMatrix(source, destination, intent));
    }

    // Spaces with the first packed id are converted through their adapted form.
    private static ColorSpace adaptedSpace(ColorSpace colorSpace) {
        return ColorConstants.sameValue(colorSpace.packedId, ColorConstants.packedFirst) ? AppLog.adapt(colorSpace) : colorSpace;
    }

    // Only intent 3 with exactly one space of the first packed id gets a per-channel white point scale.
    private static float[] computeWhitepointMatrix(ColorSpace source, ColorSpace destination, int intent) {
        if (intent != 3) {
            return null;
        }
        boolean sourceMatches = ColorConstants.sameValue(source.packedId, ColorConstants.packedFirst);
        boolean destinationMatches = ColorConstants.sameValue(destination.packedId, ColorConstants.packedFirst);
        if ((!sourceMatches || !destinationMatches) && (sourceMatches || destinationMatches)) {
            // That one space must be an RgbColorSpace, or the cast throws ClassCastException.
            RgbColorSpace rgbColorSpace = (RgbColorSpace) (sourceMatches ? source : destination);
            float[] referenceXyz = c0_2.r;
            WhitePoint whitePoint = rgbColorSpace.whitePoint;
            float[] sourceXyz;
            // For example, a matching source whose white X is 0.9 against a reference X of 1.0
            // gives a scale of 0.9. If the destination matches instead, the ratio flips to
            // reference over its white point.
            if (sourceMatches) {
                sourceXyz = whitePoint.toXyzArray();
            } else {
                sourceXyz = referenceXyz;
            }
            if (destinationMatches) {
                referenceXyz = whitePoint.toXyzArray();
            }
            return new float[]{sourceXyz[0] / referenceXyz[0], sourceXyz[1] / referenceXyz[1], sourceXyz[2] / referenceXyz[2]};
        }
        return null;
    }
}
