/*
 * Builds or rebinds a TextView from the stored text, FontStyle and long style, as a one-argument
 * callback. Kind 0 is a factory: it receives a Context, creates a new TextView, binds it through
 * AppLog.bindTextView and returns it. Any other kind receives an existing TextView, rebinds it
 * with the same call and returns Unit.
 */
package ui.widgets;

import android.content.Context;
import android.widget.TextView;

import app.glance.template.CardNewViewHolder;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import fonts.FontStyle;

import kotlin.jvm.functions.Function1;

import label.AppLog;

public final class TextViewFactoryLambda extends Lambda implements Function1 {
    public final int kind;
    public final CardNewViewHolder spec;
    public final long style;
    /**
     * The FontStyle passed to bindTextView along with the long style.
     */
    public final FontStyle textColor;

    public TextViewFactoryLambda(CardNewViewHolder styledText, FontStyle fontStyle, long style, int kind) {
        super(1);
        this.kind = kind;
        this.spec = styledText;
        this.textColor = fontStyle;
        this.style = style;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                Context context = (Context) input;
                TextView textView = new TextView(context);
                AppLog.bindTextView(textView, this.spec, this.textColor, this.style);
                return textView;
            default:
                TextView textView2 = (TextView) input;
                AppLog.bindTextView(textView2, this.spec, this.textColor, this.style);
                return Unit.INSTANCE;
        }
    }
}
