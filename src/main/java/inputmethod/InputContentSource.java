package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content an input method hands over: its uri, description, link, the platform object, and
 * the read permission it may need.
 */
public interface InputContentSource {
    Uri getUri();

    ClipDescription getClipDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    void requestPermission();
}
