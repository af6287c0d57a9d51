package app.push;

import android.view.View;
import android.widget.CompoundButton;

import java.util.LinkedHashSet;
import java.util.Set;

import app.oobe.OobeItemHolder;

/**
 * The "agree to all" row of a terms screen and the rows it stands for. Checking it checks every
 * row; unchecking it unchecks them only when all were checked (so the row being unchecked because
 * one row was unchecked leaves the others alone). updateCheckAllState shows it checked exactly when
 * every row is.
 */
public final class CheckBoxAllLayout {
    public final Set<OobeItemHolder> items = new LinkedHashSet<>();
    public final OobeItemHolder allItem;
    public final OobeItemHolder agreeAllItem;

    public CheckBoxAllLayout(View itemView, int titleId) {
        CompoundButton.OnCheckedChangeListener listener = (button, checked) -> onAllChanged(checked);
        this.allItem = new OobeItemHolder(itemView, titleId, null, listener, null);
        this.agreeAllItem = this.allItem;
    }

    private void onAllChanged(boolean checked) {
        if (checked || allChecked()) {
            for (OobeItemHolder item : items) {
                item.checkBox.setChecked(checked);
                item.refresh();
            }
        }
        allItem.refresh();
    }

    private boolean allChecked() {
        for (OobeItemHolder item : items) {
            if (!item.isChecked()) {
                return false;
            }
        }
        return true;
    }

    public void addItem(OobeItemHolder item) {
        items.add(item);
    }

    public void addCheckBox(OobeItemHolder item) {
        addItem(item);
    }

    public void updateCheckAllState() {
        if (!items.isEmpty()) {
            allItem.checkBox.setChecked(allChecked());
        }
        allItem.refresh();
    }
}
