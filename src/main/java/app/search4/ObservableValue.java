/*
 * Keeps the most recent result delivered to this receiver and forwards it to the attached listener
 * while started. Values that are superseded, or that arrive after a reset, are handed to
 * onValueChanged for subclass handling.
 */
package app.search4;

import android.content.Context;
import android.os.Looper;

import app.loader.LoaderInfo;
import app.task.AomBroadcastReceiver;
import task.ReceiverCallback;

public abstract class ObservableValue extends AomBroadcastReceiver {
    public Object value;

    public ObservableValue(Context context) {
        super(context);
    }

    @Override // task.AomBroadcastReceiver
    public final void deliverResult(Object obj) {
        // After a reset a delivered value is neither stored nor forwarded; a non-null one goes
        // straight to onValueChanged.
        if (reset) {
            if (obj != null) {
                onValueChanged(obj);
                return;
            }
            return;
        }
        Object obj2 = this.value;
        this.value = obj;
        if (this.started) {
            ReceiverCallback receiverCallback = this.listener;
            if (receiverCallback != null) {
                LoaderInfo loaderInfo = (LoaderInfo) receiverCallback;
                // setValue is used on the main thread and postValue from any other thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    loaderInfo.setValue(obj);
                } else {
                    loaderInfo.postValue(obj);
                }
            }
        }
        // The previous value is passed on only when it existed and is a different reference, so
        // redelivering the same object does not trigger onValueChanged.
        if (obj2 != null && obj2 != this.value) {
            onValueChanged(obj2);
        }
    }

    public abstract void onValueChanged(Object obj);
}
