/*
 * Sends one consent analytics event when run. It is queued so the event goes out only when the
 * terms screen continues.
 */
package app.setup.terms;

import common.CommonUtil;

public final class ConsentLogRunnable implements Runnable {
    public final int index;
    public final boolean checked;

    public ConsentLogRunnable(int index, boolean checked) {
        this.index = index;
        this.checked = checked;
    }

    public final void run() {
        int itemIndex = this.index;
        // The checkbox state is sent as 1 when checked and 0 when not.
        int checkedValue = this.checked ? 1 : 0;
        switch (itemIndex) {
            default: {
                // Index 0 sends event 5312 and any other index sends 5311. Both use screen id 553.
                CommonUtil.sendEventInt(checkedValue, "5311", "553");
                break;
            }
            case 0: {
                CommonUtil.sendEventInt(checkedValue, "5312", "553");
            }
        }
    }
}
