/*
 * An ImageDecoder listener that returns false for every partial-image error, so decoding fails
 * with the exception instead of returning a partly decoded image.
 */
package image.transform;

import android.graphics.ImageDecoder;

public final class PartialImageIgnorer implements ImageDecoder.OnPartialImageListener {
    @Override // android.graphics.ImageDecoder.OnPartialImageListener
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
