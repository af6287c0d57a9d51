package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.samsung.accessory.obsato.core.service.MainService;

import accessory.core.CoreServiceBinder;

/**
 * The application's binding to MainService: keeps the service while bound and forgets it when
 * the binding is lost. kind only tags the log lines of the owner that made it.
 */
public final class MainServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object owner;
    public MainService service;

    public MainServiceConnection(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        Log.i("Piano_Application", "onServiceConnected() : " + kind);
        if (binder instanceof CoreServiceBinder) {
            service = ((CoreServiceBinder) binder).mService;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Log.i("Piano_Application", "onServiceDisconnected() : " + kind);
        service = null;
    }
}
