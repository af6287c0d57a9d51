/*
 * Reads a text-appearance style resource into fields and applies its size, colour, shadow, letter
 * spacing and typeface to a TextPaint. The typeface is resolved in stages. A font resource that is
 * already cached is loaded synchronously. Otherwise a fallback from the family name or a generic
 * face is built at once, while the resource is fetched through ResourcesCompat with a callback
 * that later stores the result and reapplies it. font and fontLoaded are shared with the callback
 * classes. Once fontLoaded is set, loadFont returns the stored font without reloading, and
 * fetchFont reports through the callback immediately.
 */
package font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.colors.Styleables;

import app.resources.MaterialStyleables;


import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TypefaceUtils;



public final class TextAppearance {
    /**
     * Written by resolveTypeface, loadFont and the ResourcesCompat callback; null until one of
     * them runs.
     */
    public Typeface font;
    public final String fontFamily;
    public final int fontResId;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public ColorStateList textColor;
    public final int textStyle;
    public final int typefaceStyle;
    /**
     * Set once a load attempt has finished, whether it succeeded or failed, so later calls reuse
     * font instead of loading again.
     */
    public boolean fontLoaded = false;
    public float textSize = 0.0f;

    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, Styleables.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(Styleables.TextAppearance_android_textSize, 0.0f);
        this.textColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, Styleables.TextAppearance_android_textColor);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, Styleables.TextAppearance_android_textColorHint);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, Styleables.TextAppearance_android_textColorLink);
        this.textStyle = obtainStyledAttributes.getInt(Styleables.TextAppearance_android_textStyle, 0);
        // Defaults to 1, which resolveTypeface maps to sans-serif when no family name or resource
        // font is available.
        this.typefaceStyle = obtainStyledAttributes.getInt(Styleables.TextAppearance_android_typeface, 1);
        int fontFamilyIndex = Styleables.TextAppearance_fontFamily;
        int androidFontFamilyIndex = Styleables.TextAppearance_android_fontFamily;
        // The non-android fontFamily attribute wins when present, and android:fontFamily is only
        // the fallback; the same index feeds both the resource id and the family string.
        if (!obtainStyledAttributes.hasValue(fontFamilyIndex)) {
            fontFamilyIndex = androidFontFamilyIndex;
        }
        this.fontResId = obtainStyledAttributes.getResourceId(fontFamilyIndex, 0);
        this.fontFamily = obtainStyledAttributes.getString(fontFamilyIndex);
        obtainStyledAttributes.getBoolean(Styleables.TextAppearance_textAllCaps, false);
        this.shadowColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, Styleables.TextAppearance_android_shadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(Styleables.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(Styleables.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(Styleables.TextAppearance_android_shadowRadius, 0.0f);
        // Both TypedArrays are recycled once their values are copied into fields, so none of them
        // is read afterwards.
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, MaterialStyleables.MaterialTextAppearance);
        // hasLetterSpacing records whether the attribute was set at all, letting applyTypeface
        // leave the paint's existing spacing alone when it was not.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(MaterialStyleables.MaterialTextAppearance_android_letterSpacing);
        this.letterSpacing = obtainStyledAttributes2.getFloat(MaterialStyleables.MaterialTextAppearance_android_letterSpacing, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Builds a fallback only while font is null, first from the family name and then from the
     * generic face chosen by typefaceStyle (2 serif, 3 monospace, 1 sans-serif, anything else
     * default), applying textStyle in either case.
     */
    public final void resolveTypeface() {
        Typeface typeface = this.font;
        int style = this.textStyle;
        if (typeface == null && this.fontFamily != null) {
            this.font = Typeface.create(this.fontFamily, style);
        }
        if (this.font == null) {
            int typefaceStyle = this.typefaceStyle;
            if (typefaceStyle != 1) {
                if (typefaceStyle != 2) {
                    if (typefaceStyle != 3) {
                        this.font = Typeface.DEFAULT;
                    } else {
                        this.font = Typeface.MONOSPACE;
                    }
                } else {
                    this.font = Typeface.SERIF;
                }
            } else {
                this.font = Typeface.SANS_SERIF;
            }
            this.font = Typeface.create(this.font, style);
        }
    }

    /**
     * Synchronous load of the font resource. UnsupportedOperationException and NotFoundException
     * are swallowed silently, while other exceptions are logged; in every case resolveTypeface
     * then fills in a fallback if font is still null.
     */
    public final Typeface loadFont(Context context) {
        if (this.fontLoaded) {
            return this.font;
        }
        if (!context.isRestricted()) {
            try {
                int id = this.fontResId;
                Typeface typeface;
                if (context.isRestricted()) {
                    typeface = null;
                } else {
                    typeface = ResourcesCompat.getFont(context, id, new TypedValue(), 0, null);
                }
                this.font = typeface;
                if (typeface != null) {
                    this.font = Typeface.create(typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        resolveTypeface();
        this.fontLoaded = true;
        return this.font;
    }

    /**
     * Tries the cache first; on a miss it installs the fallback and starts an asynchronous fetch,
     * which reports through TextAppearanceFontCallback.
     */
    public final void fetchFont(Context context, com.google.android.material.resources.TextAppearanceFontCallback callback) {
        if (isFontResourceAvailable(context)) {
            loadFont(context);
        } else {
            resolveTypeface();
        }
        int id = this.fontResId;
        // A zero resource id means there is nothing to fetch, so the fallback already in font is
        // reported as final.
        if (id == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            // fromCache is true here because no asynchronous request was made.
            callback.onFontRetrieved(this.font, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback textAppearanceFontCallback = new TextAppearanceFontCallback(this, callback);
            if (context.isRestricted()) {
                // A restricted context cannot load resources, so the failure is posted through the
                // callback with reason -4 instead of calling getFont.
                textAppearanceFontCallback.callbackFailAsync(-4, null);
            } else {
                ResourcesCompat.getFont(context, id, new TypedValue(), 0, textAppearanceFontCallback);
            }
        } catch (Resources.NotFoundException e) {
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * True only for a non-zero resource id in an unrestricted context whose font ResourcesCompat
     * already holds in its cache.
     */
    public final boolean isFontResourceAvailable(Context context) {
        Typeface typeface;
        int id = this.fontResId;
        if (id != 0) {
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(context, id);
                return typeface != null;
            }
        }
        typeface = null;
        return typeface != null;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, com.google.android.material.resources.TextAppearanceFontCallback callback) {
        applyToPaintAsync(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // Opaque black as an ARGB int is used when no text colour is defined; otherwise the colour
        // matching the paint's drawableState is used.
        int defaultColor = -16777216;
        if (colorStateList != null) {
            int[] drawableState = textPaint.drawableState;
            defaultColor = colorStateList.getColorForState(drawableState, colorStateList.getDefaultColor());
        }
        textPaint.setColor(defaultColor);
        ColorStateList colorStateList2 = this.shadowColor;
        // With no shadow colour, 0 (fully transparent) is passed, so no shadow is visible even
        // when the radius and offsets are non-zero.
        int defaultColor2 = 0;
        if (colorStateList2 != null) {
            int[] shadowDrawableState = textPaint.drawableState;
            defaultColor2 = colorStateList2.getColorForState(shadowDrawableState, colorStateList2.getDefaultColor());
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, defaultColor2);
    }

    public final void applyToPaintAsync(Context context, TextPaint textPaint, com.google.android.material.resources.TextAppearanceFontCallback callback) {
        if (isFontResourceAvailable(context)) {
            applyTypeface(context, textPaint, loadFont(context));
        } else {
            resolveTypeface();
            applyTypeface(context, textPaint, this.font);
            // The fallback is drawn now, and PaintFontCallback swaps in the real font on the same
            // paint when the fetch succeeds.
            fetchFont(context, new PaintFontCallback(this, context, textPaint, callback));
        }
    }

    /**
     * Material's weight adjustment returns null when no adjusted copy is needed, and the original
     * typeface is then kept.
     */
    public final void applyTypeface(Context context, TextPaint tp, Typeface typeface) {
        Typeface adjusted = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        tp.setTypeface(typeface);
        // Only the style bits the typeface lacks are simulated. For example, textStyle 3 (bold and
        // italic) on a bold typeface (style 1) gives 2, so fake bold stays off and the text is
        // skewed by -0.25.
        int style = (~typeface.getStyle()) & this.textStyle;
        tp.setFakeBoldText((style & 1) != 0);
        tp.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        tp.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            tp.setLetterSpacing(this.letterSpacing);
        }
    }
}
