package androidx.appcompat.widget;

import android.view.View;

/**
 * A click on the details row of a setup checkbox item (OobeItemHolder, kind 2): the item's own
 * details listener (such as the one that opens the terms text) takes it; an item without one
 * toggles its checkbox, as a click on the item's row does (ButtonClickRouter).
 */
public final class d_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object extra;

    public d_2(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener listener = (View.OnClickListener) this.extra;
        if (listener != null) {
            listener.onClick(view);
        } else {
            ((app.oobe.OobeItemHolder) this.target).checkBox.toggle();
        }
    }
}
