package corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * Stand-in for the maker's AndroidX-fork rounded corner painter (SeslRoundedCorner): paints the
 * chosen corners of a view's canvas in a colour so that the content looks rounded. Corner flags:
 * 1 top left, 2 top right, 4 bottom left, 8 bottom right.
 */
public class RoundedCornerDrawer {
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int corners;

    public RoundedCornerDrawer(Context context) {
        this.radius = 26 * context.getResources().getDisplayMetrics().density;
    }

    public void setRoundedCorners(int corners) {
        this.corners = corners;
    }

    public void setRoundedCornerColor(int color) {
        paint.setColor(color);
    }

    public void drawRoundedCorner(Canvas canvas) {
        Rect bounds = canvas.getClipBounds();
        if ((corners & 1) != 0) {
            drawCorner(canvas, bounds.left, bounds.top, 1, 1);
        }
        if ((corners & 2) != 0) {
            drawCorner(canvas, bounds.right, bounds.top, -1, 1);
        }
        if ((corners & 4) != 0) {
            drawCorner(canvas, bounds.left, bounds.bottom, 1, -1);
        }
        if ((corners & 8) != 0) {
            drawCorner(canvas, bounds.right, bounds.bottom, -1, -1);
        }
    }

    // The area between the corner point and a quarter circle of the radius.
    private void drawCorner(Canvas canvas, float x, float y, int dx, int dy) {
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x + dx * radius, y);
        path.quadTo(x, y, x, y + dy * radius);
        path.close();
        canvas.drawPath(path, paint);
    }
}
