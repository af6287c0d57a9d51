/*
 * An ImageWidget of type Icon with no content description, no tint and a false flag.
 */
package app.glance.template;

import androidx.glance.ImageProvider;

public class IconWidget extends ImageWidget {
    public IconWidget(ImageProvider imageSource) {
        super(imageSource, null, ImageType.Icon, null, false);
    }
}
