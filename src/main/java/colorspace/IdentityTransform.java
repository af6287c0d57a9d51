package colorspace;

public final class IdentityTransform extends ColorTransform {
    public IdentityTransform(ColorSpace colorSpace) {
        // Source and destination are the same space, so transform only packs the components and
        // never converts them.
        super(colorSpace, colorSpace, 1);
    }

    @Override
    public final long transform(float r, float g, float b, float alpha) {
        return androidx.compose.ui.graphics.a_2.a(r, g, b, alpha, this.destination);
    }
}
