/*
 * Leading-margin span that draws a bullet only on a paragraph's first line, but reserves a margin
 * on every line as wide as the bullet plus a space, so wrapped lines line up under the text.
 */
package app.contentpanel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;

import androidx.appcompat.widget.AppCompatTextView;

import log.FotaLog;

/**
 * An implementation of LeadingMarginSpan which adds a bullet before the first line
 * of the paragraph.
 */
public final class BulletSpan implements LeadingMarginSpan {
    public final TextPaint paint;
    public final char bulletChar;
    public int cachedMargin;

    public BulletSpan(final AppCompatTextView textView) {
        // The text view's paint is kept only for measuring the margin; drawing uses the paint
        // passed to drawLeadingMargin.
        paint = textView.getPaint();
        bulletChar = '\u2022';
        cachedMargin = -1;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int direction, int top,
                                  int baseline, int bottom, CharSequence text, int start, int end, boolean first,
                                  Layout layout) {
        if (!first) {
            return;
        }

        final Paint.Align originalAlignment = paint.getTextAlign();
        // A negative direction means right-to-left text, where x is the margin's right edge, so
        // right alignment keeps the bullet inside the margin.
        paint.setTextAlign(direction < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);

        canvas.drawText(String.valueOf(bulletChar), x, baseline, paint);

        // The paint passed in is also used to draw the text, so its alignment is put back.
        paint.setTextAlign(originalAlignment);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // -1 marks the margin as not yet measured; with a null paint it stays -1 and is returned
        // as is.
        if (cachedMargin == -1) {
            if (paint == null) {
                FotaLog.error("paint should not be null");
            } else {
                final float textWidth = paint.measureText(String.valueOf(bulletChar + " "));
                // Adding 0.5 before the cast rounds to nearest: a width of 9.6 becomes 10, a width
                // of 9.4 becomes 9.
                cachedMargin = (int) (textWidth + 0.5f);
            }
        }
        return cachedMargin;
    }
}
