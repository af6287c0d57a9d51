/*
 * Reacts to asynchronous font loading for two owner kinds chosen by kind: 0 means a Chip and any
 * other value a ChipTextHolder. For a chip, a retrieved font makes it set its text again, using
 * F's pendingText when hasPendingText is set, then request layout and redraw; a failure is
 * ignored. For a text holder, a failure or a retrieval whose flag is false sets fontLoaded. If
 * drawableRef still yields a drawable, its layout is then updated and it is invalidated.
 */
package app.ui;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.ui2.ChipTextHolder;
import app.ui2.Stateful;

import fonts.AgeUtils;

public final class TypefaceCallback extends AgeUtils {
    public final int kind;
    public final Object owner;

    public TypefaceCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                ChipTextHolder textHolder = (ChipTextHolder) owner;
                textHolder.fontLoaded = true;
                Stateful drawable = (Stateful) textHolder.drawableRef.get();
                if (drawable != null) {
                    // The Stateful is cast to ChipOutlineDelegate, so any other implementation
                    // held there throws ClassCastException.
                    ChipOutlineDelegate cardView = (ChipOutlineDelegate) drawable;
                    cardView.updateLayout();
                    cardView.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        int kind = this.kind;
        Object obj = owner;
        switch (kind) {
            case 0:
                Chip chip = (Chip) obj;
                ChipOutlineDelegate cardView = chip.F;
                chip.setText(cardView.hasPendingText ? cardView.pendingText : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A retrieval with z true leaves the holder and its drawable untouched.
                if (!z) {
                    ChipTextHolder textHolder = (ChipTextHolder) obj;
                    textHolder.fontLoaded = true;
                    Stateful drawable = (Stateful) textHolder.drawableRef.get();
                    if (drawable != null) {
                        ChipOutlineDelegate cardView2 = (ChipOutlineDelegate) drawable;
                        cardView2.updateLayout();
                        cardView2.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
