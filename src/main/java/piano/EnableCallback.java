package piano;

import android.util.Log;

/**
 * The answer to a request made for a screen (Bluetooth switched on, a companion device associated,
 * a service asked): null means it succeeded, any other text is the error. A subclass handles it in
 * onResponse or in onResponse2; response holds what a successful request returned.
 */
public abstract class EnableCallback {
    public Object response;

    public void onResponse(String error) {
        onResponse2(error);
    }

    public void onResponse2(String message) {
        Log.i("Piano_EnableCallback", "onResponse() : " + (message == null ? "done" : message));
    }

    public void onResult(String error) {
        onResponse(error);
    }
}
