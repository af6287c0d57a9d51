/*
 * Holds the inline cue card's cancel, description and action text views and its container,
 * resolved once when the holder is built.
 */
package card.holder;

import android.view.View;
import android.widget.TextView;

import app.resources2.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class InlineCueViewHolder extends CardHolderBase {
    public final TextView textCancel;
    public final TextView textDescription;
    public final TextView textAction;
    public final View layoutInlineCue;

    public InlineCueViewHolder(View view) {
        super(view);
        // All three text ids must resolve to TextView instances. A null result throws from the
        // Intrinsics check with the text findViewById(...), and a view of another type throws
        // ClassCastException.
        View findViewById = view.findViewById(ViewIds.text_cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.textCancel = (TextView) findViewById;
        View findViewById2 = view.findViewById(ViewIds.text_description);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.textDescription = (TextView) findViewById2;
        View findViewById3 = view.findViewById(ViewIds.text_action);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.textAction = (TextView) findViewById3;
        // The container is kept as a plain View, so only its presence is checked.
        View findViewById4 = view.findViewById(ViewIds.layout_inline_cue);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.layoutInlineCue = findViewById4;
    }
}
