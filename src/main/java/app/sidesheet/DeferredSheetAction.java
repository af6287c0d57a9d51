/*
 * Single small action object that serves two callback interfaces, and the type of target decides
 * which one can be used. As a CheckBoxSelection it treats target as a SideSheetBehavior and passes
 * action to its v method. As a ThrowableSupplier it treats target as a String and returns
 * DeviceUtil.f(action, target).
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.util.DeviceUtil;

import selection.CheckBoxSelection;

public final class DeferredSheetAction implements CheckBoxSelection, FaultBarrier.ThrowableSupplier {

    public final Object target;
    public final int action;

    public DeferredSheetAction(int action, Object target) {
        this.target = target;
        this.action = action;
    }

    @Override
    public boolean perform(View view) {
        // The cast throws ClassCastException if this instance was built with a String target.
        SideSheetBehavior behavior = (SideSheetBehavior) target;
        int behaviorConstant = SideSheetBehavior.Y;
        behavior.v(action);
        // Always reports the selection as handled.
        return true;
    }

    @Override
    public Object get() {
        // The cast fails if target is not a String, for example when it holds a behavior.
        return DeviceUtil.f(action, (String) target);
    }
}
