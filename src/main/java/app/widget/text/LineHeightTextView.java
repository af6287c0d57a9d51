/*
 * Text view that sets its line height from its text appearance when the theme's line-height
 * feature flag resolves true, which is also the result when the flag is absent. The constructor
 * first looks for a line height set directly on the view. Only if none resolves does it read the
 * text appearance resource id and apply that style's line height. setTextAppearance repeats the
 * appearance step for later changes, and both paths share resolveLineHeight for the lookup.
 */
package app.widget.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.MaterialFeatureFlags;
import app.resources.MaterialStyleables;
import app.theme.util.ThemeOverlays;

import com.bumptech.glide.c_2;

/** A text view that applies the line height set in its style or text appearance. */
public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        // Wrap the context with the theme overlay given by the attributes.
        super(ThemeOverlays.createThemedContext(context, attrs, android.R.attr.textViewStyle, 0),
                attrs, android.R.attr.textViewStyle);

        // getContext returns the themed context that was passed to super, so every lookup below
        // sees the overlay.
        context = getContext();
        if (com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, MaterialFeatureFlags.textAppearanceLineHeightEnabled, true)) {
            var theme = context.getTheme();

            // When no line height is set on the view itself, use the one of its text appearance.
            var a = theme.obtainStyledAttributes(
                    attrs, MaterialStyleables.MaterialTextView, android.R.attr.textViewStyle, 0);

            var lineHeight = resolveLineHeight(context, a,
                    MaterialStyleables.MaterialTextView_android_lineHeight,
                    MaterialStyleables.MaterialTextView_lineHeight);
            // Each TypedArray is recycled right after it is read, so the array is obtained again
            // below rather than reused.
            a.recycle();

            // -1 means that neither line height attribute gave a dimension.
            if (lineHeight == -1) {
                a = theme.obtainStyledAttributes(
                        attrs, MaterialStyleables.MaterialTextView, android.R.attr.textViewStyle, 0);
                var aid = a.getResourceId(MaterialStyleables.MaterialTextView_android_textAppearance, -1);
                a.recycle();

                // -1 here means the view has no text appearance.
                if (aid != -1) {
                    applyLineHeightFromAppearance(aid, theme);
                }
            }
        }
    }

    /**
     * Tries attrs in order and stops at the first one that yields a non-negative pixel size;
     * returns -1 when none does or when attrs is empty.
     */
    public static int resolveLineHeight(Context context, TypedArray a, int...attrs) {
        var lineHeight = -1;
        for (int i = 0; i < attrs.length && lineHeight < 0; i++) {
            var attr = attrs[i];
            var value = new TypedValue();
            // A value that refers to a theme attribute is resolved through the current theme
            // before its dimension is read; any other value is read directly from the array.
            if (a.getValue(attr, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                var attrValueArray = context.getTheme()
                        .obtainStyledAttributes(new int[]{value.data});
                lineHeight = attrValueArray.getDimensionPixelSize(0, -1);
                attrValueArray.recycle();
            } else {
                lineHeight = a.getDimensionPixelSize(attr, -1);
            }
        }
        return lineHeight;
    }

    public final void applyLineHeightFromAppearance(int styleResId, Resources.Theme theme) {
        var a = theme.obtainStyledAttributes(styleResId, MaterialStyleables.MaterialTextAppearance);
        var lineHeight = resolveLineHeight(getContext(), a,
                MaterialStyleables.MaterialTextAppearance_android_lineHeight,
                MaterialStyleables.MaterialTextAppearance_lineHeight);
        a.recycle();
        // A negative result means unset, so the current line height is kept.
        if (lineHeight >= 0) setLineHeight(lineHeight);
    }

    /**
     * Sets the text appearance and applies its line height.
     *
     * @param resId  the int resource id of the text appearance
     */
    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        // The passed context, not the view's own, supplies both the flag check and the theme.
        if (com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, MaterialFeatureFlags.textAppearanceLineHeightEnabled, true)) {
            applyLineHeightFromAppearance(resId, context.getTheme());
        }
    }
}
