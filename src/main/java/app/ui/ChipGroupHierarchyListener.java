/*
 * Keeps a chip group's ChipGroupDelegate in step with its children. Each Chip added directly to
 * the group gets an id if it has none and is registered in the delegate's chips map by that id. It
 * is selected if already checked and is given an internal checked listener wrapping the delegate.
 * Removal clears that listener and drops the id from both chips and checkedIds. The optional
 * delegate listener is called afterwards for every event, chip or not.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import app.ui2.ChipGroupDelegate;
import app.ui2.CheckableChip;

import callbacks.ChipListenerWrapper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.SeslChipGroup;

import java.util.Map;
import java.util.Set;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ChipGroupBase chipGroup;

    public ChipGroupHierarchyListener(SeslChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (parent == chipGroup && (child instanceof Chip)) {
            if (child.getId() == View.NO_ID) {

                // The chips map and checkedIds are keyed by view id, so a chip without one gets a
                // freshly generated id.
                child.setId(View.generateViewId());
            }
            ChipGroupDelegate chipGroupDelegate = chipGroup.chipDelegate;
            Chip chip = (Chip) child;
            ((Map<Integer, Chip>)chipGroupDelegate.chips).put(chip.getId(), chip);
            if (chip.isChecked()) {
                chipGroupDelegate.selectChip(chip);
            }
            chip.setInternalOnCheckedChangeListener(new ChipListenerWrapper(23, chipGroupDelegate));
        }
        ViewGroup.OnHierarchyChangeListener  hierarchyChangeListener =delegate;
        if(hierarchyChangeListener!=null){
            hierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        if (parent == chipGroup && (child instanceof Chip)) {
            ChipGroupDelegate chipGroupDelegate = chipGroup.chipDelegate;
            CheckableChip chip = (Chip) child;
            // The listener is cleared first, so the removed chip no longer reports check changes
            // to the delegate.
            chip.setInternalOnCheckedChangeListener(null);
            ((Map<Integer, Chip>)chipGroupDelegate.chips).remove(Integer.valueOf(chip.getId()));
            ((Set<Integer>)chipGroupDelegate.checkedIds).remove(chip.getId());
        }
        ViewGroup.OnHierarchyChangeListener  hierarchyChangeListener =delegate;
        if(hierarchyChangeListener!=null){
            hierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
