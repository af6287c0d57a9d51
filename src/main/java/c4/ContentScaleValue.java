package c4;

/** How an image fills its view: 0 crop, 1 fit, 2 fill bounds (the Glance ContentScale values). */
public final class ContentScaleValue {
    public final int value;

    public ContentScaleValue(int value) {
        this.value = value;
    }
}
