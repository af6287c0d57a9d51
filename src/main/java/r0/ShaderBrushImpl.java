package r0;

import android.graphics.Paint;
import android.graphics.Shader;

/** Paints with a shader (a gradient from a complex colour). */
public final class ShaderBrushImpl extends BrushBase {
    public final Shader shader;

    public ShaderBrushImpl(Shader shader) {
        this.shader = shader;
    }

    @Override
    public void applyTo(Paint paint) {
        paint.setShader(this.shader);
    }
}
