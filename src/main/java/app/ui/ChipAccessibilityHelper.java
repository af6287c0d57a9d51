package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.AccessHelper;

import app.resources2.StringIds;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import nodes.NodeAction;
import nodes.NodeInfo;

public final class ChipAccessibilityHelper extends AccessHelper {
    public final Chip chip;

    /**
     * The second chip goes to the AccessHelper base; every callback here reads the first.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float f, float f2) {
        int i = Chip.b0;
        Chip chip = this.chip;
        // Returns 1 only when d() holds and the point lies in the area from Chip.a(chip); every
        // other point maps to 0.
        return (chip.d() && Chip.a(chip).contains(f, f2)) ? 1 : 0;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        boolean z;
        boolean shouldDrawCloseIcon = false;
        arrayList.add(Integer.valueOf(0));
        int i = Chip.b0;
        Chip chip = this.chip;
        if (chip.d()) {
            ChipOutlineDelegate cardView = chip.F;
            if (cardView != null && cardView.closeIconVisible) {
                z = true;
            } else {
                z = false;
            }
            if (z && chip.I != null) {
                shouldDrawCloseIcon = true;
            }
        }
        if (shouldDrawCloseIcon) {
            arrayList.add(Integer.valueOf(1));
        }
    }

    @Override
    public final boolean performAction(int i, int i2) {
        boolean z = false;
        // Only action 16, the standard click action, is handled; any other action returns false.
        if (i2 != 16) {
            return false;
        }
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            Chip chip = this.chip;
            chip.playSoundEffect(0);
            View.OnClickListener onClickListener = chip.I;
            if (onClickListener != null) {

                onClickListener.onClick(chip);
                z = true;
            }
            if (chip.U) {
                chip.T.sendEventForVirtualView(1, 1);
            }
            return z;
        } else {
            return this.chip.performClick();
        }
    }

    @Override
    public final void onInitializeNodeInfo(NodeInfo nodeInfo) {
        boolean z;
        Chip chip = this.chip;
        ChipOutlineDelegate cardView = chip.F;
        // A missing F reports the chip as not checkable.
        if (cardView == null || !cardView.checkable) {
            z = false;
        } else {
            z = true;
        }
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.node;
        accessibilityNodeInfo.setCheckable(z);
        accessibilityNodeInfo.setClickable(chip.isClickable());
        nodeInfo.setClassName(chip.getAccessibilityClassName());
        nodeInfo.setText(chip.getText());
    }

    @Override
    public final void onPopulateNodeInfo(int i, NodeInfo nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.node;
        CharSequence str = "";
        // Every id other than 1 gets an empty description and the bounds in Chip.c0.
        if (i != 1) {
            nodeInfo.setContentDescription(str);
            accessibilityNodeInfo.setBoundsInParent(Chip.c0);
            return;
        }
        final Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        // An explicit close-icon description is used as is. Otherwise the string resource is
        // formatted with the chip text, or with an empty string when the text is empty, and then
        // trimmed.
        if (closeIconContentDescription != null) {
            nodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            boolean isEmpty = TextUtils.isEmpty(text);
            int descriptionId = StringIds.mtrl_chip_close_icon_content_description;
            if (!isEmpty) {
                str = text;
            }

            nodeInfo.setContentDescription(context.getString(descriptionId, str).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.b(chip));
        nodeInfo.addAction(NodeAction.CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }

    @Override
    public final void setVirtualViewState(int i, boolean z) {
        // Only view 1 keeps state on the chip; calls for other ids are ignored.
        if (i == 1) {
            Chip chip = this.chip;
            chip.O = z;
            chip.refreshDrawableState();
        }
    }
}
