package app.glance.template;

import r3.ImageSource;

public class IconWidget extends ImageWidget {
    /**
     * Always typed as Icon, with no string, no colour scheme, and the WidgetUtils flag false.
     */
    public IconWidget(ImageSource imageSource) {
        super(imageSource, null, ImageType.Icon, null, false);
    }
}
