package app.oobe;

import android.text.Spanned;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;

import app.ui3.DebouncedClickListener;

/**
 * Turns a string with count pairs of %s into text whose marked runs can be styled as bold links,
 * for the terms and settings screens' linked sentences. app.core.MultiHelper's kind 28 (its
 * (String, int) constructor).
 */
public final class StringSpanHelper {
    // The parsed text with one span for each marked run.
    public final SpannableString primary;
    // The text under each span, in the order getSpans returns them.
    public final String[] secondary;

    /**
     * The format string needs i pairs of %s. Each pair becomes an underline open and close tag, so
     * i=2 passes "<u>", "</u>", "<u>", "</u>".
     */
    public StringSpanHelper(String str, int i) {
        int placeholderCount = i * 2;
        Object[] placeholders = new Object[placeholderCount];
        for (int index = 0; index < placeholderCount; index++) {
            placeholders[index] = index % 2 == 0 ? "<u>" : "</u>";
        }
        // After HTML parsing, each underlined run is a span. secondary then holds the text under
        // each span, in the order getSpans returns them.
        SpannableString spannableString = new SpannableString(Html.fromHtml(String.format(str, placeholders)));
        this.primary = spannableString;
        Object[] spans = spannableString.getSpans(0, spannableString.length(), Object.class);
        String[] spanTexts;
        if (spans != null) {
            spanTexts = new String[spans.length];
            for (int index = 0; index < spans.length; index++) {
                SpannableString current = (SpannableString) this.primary;
                spanTexts[index] = current.subSequence(current.getSpanStart(spans[index]), ((SpannableString) this.primary).getSpanEnd(spans[index])).toString();
            }
        } else {
            spanTexts = new String[0];
        }
        this.secondary = spanTexts;
    }

    public final void applySpan(int i, CharacterStyle characterStyle) {
        Object[] spans = ((SpannableString) this.primary).getSpans(0, ((SpannableString) this.primary).length(), Object.class);
        // An index past the current span count is ignored. The index follows getSpans order over
        // every span now present.
        if (spans == null || i >= spans.length) {
            return;
        }
        Object span = spans[i];
        SpannableString spannableString = (SpannableString) this.primary;
        // Text inserted at either edge does not take the
        // style.
        spannableString.setSpan(characterStyle, spannableString.getSpanStart(span), ((SpannableString) this.primary).getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void applyStyles(int i, DebouncedClickListener debouncedClickListener) {
        // StyleSpan(1) is bold.
        applySpan(i, new StyleSpan(1));
        applySpan(i, new ClickableLinkSpan(debouncedClickListener));
    }
}
