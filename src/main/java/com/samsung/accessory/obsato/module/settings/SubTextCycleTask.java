package com.samsung.accessory.obsato.module.settings;

import java.util.List;

/**
 * Shows a settings item's next sub text, in turn, and schedules the one after it
 * (app.receiver.TaskRunnable's kind 29).
 */
public final class SubTextCycleTask implements Runnable {
    public final CustomSaSettingsMenuItem target;
    public final List arg;

    public SubTextCycleTask(CustomSaSettingsMenuItem target, List arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        CustomSaSettingsMenuItem item = (CustomSaSettingsMenuItem) target;
        List texts = (List) arg;
        // The index is read and then incremented, wrapping by the list size. With 3 texts and
        // textIndex 4, text 1 is shown and textIndex becomes 5. texts must not be empty, since
        // modulo by zero throws ArithmeticException.
        CharSequence text = (CharSequence) texts.get(item.textIndex++ % texts.size());
        item.subText.setText(text);
        item.cycleSubTexts();
    }
}
