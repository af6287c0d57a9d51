package r0;

import android.graphics.Paint;

/** Paints with one colour (a packed Compose colour value). */
public final class SolidBrush extends BrushBase {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }

    @Override
    public void applyTo(Paint paint) {
        paint.setShader(null);
        paint.setColor(androidx.compose.ui.graphics.a_2.i(this.color));
    }
}
