/*
 * Accessibility delegate whose mode selects the target and behavior. Mode 1 marks the node as
 * labeled by the holder's edit text. Mode 2 sets the description to the image string followed by
 * the fragment's description. Mode 0, on a click, selects all text of a number picker's field and
 * calls n0(). Every path still calls the default implementation.
 */
package androidx.picker.widget;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import app.resources2.StringIds;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.tipsmanual.TipsImageFragment;
import inputfield.PickerHolder;

public final class y_2 extends View.AccessibilityDelegate {

    public final int a;
    public final Object b;

    public y_2(final int mode, final Object target) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.a) {
            case 1: {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                final EditText editText = ((PickerHolder)this.b).inputLayout.getEditText();
                // Without an edit text, the node keeps the default info and gets no label.
                if (editText != null) {
                    accessibilityNodeInfo.setLabeledBy((View)editText);
                    break;
                }
                break;
            }
            case 2: {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // For example, a description "Step one" gives the image string, then ", ", then
                // "Step one".
                final StringBuilder sb = new StringBuilder();
                sb.append(Application.instance.getString(StringIds.image));
                sb.append(", ");
                sb.append(((TipsImageFragment)this.b).getContentDescription());
                accessibilityNodeInfo.setContentDescription((CharSequence)sb.toString());
                break;
            }
            default: {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                break;
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(final View view, final int action, final Bundle bundle) {
        switch (this.a) {
            case 0: {
                // 16 is ACTION_CLICK.
                if (action == 16) {
                    final f0_2 numberPickerHolder = (f0_2)this.b;
                    numberPickerHolder.e.selectAll();
                    numberPickerHolder.n0();
                }
                // The default action still runs after the selection, so the click is passed on as
                // usual.
                return super.performAccessibilityAction(view, action, bundle);
            }
            default: {
                return super.performAccessibilityAction(view, action, bundle);
            }
        }
    }
}
