package load;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.IOException;

/**
 * Writes a decoded image to a file, tells the format it writes, and reads an image's orientation
 * with a header parser.
 */
public interface ImageEncoder {
    boolean encode(Object data, File file, Options options);

    int getImageFormat(Options options);

    int decode(ImageHeaderParser parser) throws IOException;
}
