package app.glance.template;

import kotlin.jvm.internal.Intrinsics;
import androidx.glance.ImageProvider;
import androidx.glance.unit.ColorProvider;

public abstract class ImageWidget extends WidgetUtils {
    public final ImageProvider imageProvider;
    public final String contentDescription;
    public final ImageType imageType;
    public final ColorProvider tint;

    /**
     * imageProvider and imageType must be non-null. The contentDescription and tint may be null, and z
     * is passed up unchanged to WidgetUtils.
     */
    public ImageWidget(ImageProvider imageProvider, String contentDescription, ImageType imageType, ColorProvider tint, boolean z) {
        super(z);
        Intrinsics.checkNotNullParameter(imageProvider, "imageProvider");
        Intrinsics.checkNotNullParameter(imageType, "imageType");
        this.imageProvider = imageProvider;
        this.contentDescription = contentDescription;
        this.imageType = imageType;
        this.tint = tint;
    }
}
