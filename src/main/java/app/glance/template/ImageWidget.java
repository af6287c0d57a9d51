package app.glance.template;

import kotlin.jvm.internal.Intrinsics;
import androidx.glance.ImageProvider;
import androidx.glance.unit.ColorProvider;

public abstract class ImageWidget extends WidgetUtils {
    public final ImageProvider getString;
    public final String getImageFilter;
    public final ImageType getImageProvider;
    public final ColorProvider onCreateEdgeEffect;

    /**
     * imageProvider and imageType must be non-null. The string and colorScheme may be null, and z
     * is passed up unchanged to WidgetUtils.
     */
    public ImageWidget(ImageProvider imageProvider, String str, ImageType imageType, ColorProvider colorScheme, boolean z) {
        super(z);
        Intrinsics.checkNotNullParameter(imageProvider, "imageProvider");
        Intrinsics.checkNotNullParameter(imageType, "imageType");
        this.getString = imageProvider;
        this.getImageFilter = str;
        this.getImageProvider = imageType;
        this.onCreateEdgeEffect = colorScheme;
    }
}
