package input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content handed over from an input method: its uri, description, optional link uri and the
 * platform object, with the read permission it may need.
 */
public interface ContentInfoImpl {
    Uri getUri();

    ClipDescription getClipDescription();

    Uri getLinkUri2();

    Object getData3();

    void requestPermission();

    void release();
}
