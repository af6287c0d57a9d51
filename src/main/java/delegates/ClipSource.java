/*
 * Describes a piece of clip content: its description, wrapped object, URIs and preparation step.
 */
package delegates;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipSource {
    ClipDescription getDescription();

    Object unwrap();

    Uri getUri();

    void prepare();

    Uri getSecondaryUri();
}
