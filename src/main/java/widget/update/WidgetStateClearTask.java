/*
 * A timer task that logs its label, records its widget provider class as a key with a null value
 * in one of WidgetUpdateScheduler's shared maps, and then broadcasts the class's toString as an
 * action to every widget provider. kind 0 selects pendingTimeoutClasses; any other kind selects
 * pendingUpdateClasses.
 */
package widget.update;

import android.util.Log;

import com.samsung.accessory.obsato.Application;

import java.util.TimerTask;

public final class WidgetStateClearTask extends TimerTask {
    public final int kind;
    public final String label;
    public final Class widgetClass;

    public WidgetStateClearTask(int i, Class cls, String str) {
        this.kind = i;
        this.label = str;
        this.widgetClass = cls;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Class cls = this.widgetClass;
        String str = this.label;
        switch (i) {
            case 0:
                Log.d("Piano_WidgetActionUpdateTimer", "run() " + str);
                // Putting null keeps the class present as a key without storing any text for it.
                WidgetUpdateScheduler.pendingTimeoutClasses.put(cls, null);
                WidgetUtils.INSTANCE.getClass();
                // Class.toString gives "class " followed by the fully qualified name, and that
                // string becomes the intent action.
                WidgetUtils.sendWidgetAction(Application.instance, cls.toString());
                break;
            default:
                Log.d("Piano_WidgetActionUpdateTimer", "run() " + str);
                WidgetUpdateScheduler.pendingUpdateClasses.put(cls, null);
                WidgetUtils.INSTANCE.getClass();
                WidgetUtils.sendWidgetAction(Application.instance, cls.toString());
                break;
        }
    }
}
