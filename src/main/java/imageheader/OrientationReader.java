package imageheader;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads an image's EXIF orientation with one header parser, from a source it rewinds afterwards.
 */
public interface OrientationReader {
    int read(ImageHeaderParser parser) throws IOException;
}
