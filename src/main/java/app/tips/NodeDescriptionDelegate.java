/*
 * Sets a view's accessibility content description in one of three forms chosen by kind: a label
 * followed by a play-button phrase, a label followed by a stop-button phrase, or a pagination
 * phrase giving an item's one-based position and the list's size. The base delegate runs first in
 * every branch, so the description written afterward replaces whatever it set.
 */
package app.tips;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.r3_2;
import androidx.appcompat.widget.s3_2;

import app.resources2.StringIds;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.tipsmanual.TipsVIListFragment;

import com.samsung.accessory.obsato.R;

public final class NodeDescriptionDelegate extends View.AccessibilityDelegate {
    /**
     * 0 and 1 pick play and stop text and 2 picks pagination; label and owner are typed according
     * to this value.
     */
    public final int kind;
    public final Object label;
    public final Object owner;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        String out;

        switch (this.kind) {
            case 0:
                String label = (String) this.label;
                super.onInitializeAccessibilityNodeInfo(view, info);
                StringBuilder sb = new StringBuilder();
                // The play and button strings are appended with no separator between them.
                sb.append(label).append(", ").append(Application.instance.getString(StringIds.play)).append(Application.instance.getString(StringIds.va_button));
                out = sb.toString();
                info.setContentDescription(out);
                return;
            case 1:
                label = (String) this.label;
                super.onInitializeAccessibilityNodeInfo(view, info);
                sb = new StringBuilder();
                sb.append(label).append(", ").append(Application.instance.getString(StringIds.stop)).append(Application.instance.getString(StringIds.va_button));
                out = sb.toString();
                info.setContentDescription(out);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, info);
                s3_2 itemListOwner = (s3_2) this.label;
                // indexOf is zero-based, so an owner at index 2 of a 5-item list reads as 3 of 5,
                // and an owner absent from B gives 0.
                out = itemListOwner.getResources().getString(R.string.sesl_appbar_suggest_pagination,
                        Integer.valueOf(itemListOwner.B.indexOf((r3_2) this.owner) + 1),
                        Integer.valueOf(itemListOwner.getSize()));
                info.setContentDescription(out);
        }
    }

    /**
     * kind should be 0 or 1 here, because any other value reaches the default branch and casts the
     * String label to s3_2.
     */
    public NodeDescriptionDelegate(TipsVIListFragment fragment, String label, int kind) {
        super();
        this.kind = kind;
        this.owner = fragment;
        this.label = label;
    }

    /**
     * Always uses kind 2, with label as the list holder and owner as the item whose position is
     * announced.
     */
    public NodeDescriptionDelegate(s3_2 label, r3_2 owner) {
        super();
        this.kind = 2;
        this.label = label;
        this.owner = owner;
    }
}
