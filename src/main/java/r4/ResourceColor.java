package r4;

/** A colour (or colour state list) resource. */
public final class ResourceColor implements ColorSource {
    public final int resId;

    public ResourceColor(int resId) {
        this.resId = resId;
    }
}
