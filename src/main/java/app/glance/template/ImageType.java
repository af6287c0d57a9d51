package app.glance.template;

/**
 * How a template image is shown. Icon images are tinted and sized as icons.
 */
public enum ImageType {
    Icon
}
