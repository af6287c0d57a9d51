package remote;

import android.os.RemoteException;

/**
 * What the search screen tells when the user picks one of its suggestions; the listener may live
 * in another process, so the call can fail with RemoteException.
 */
public interface SuggestionCallback {
    void onSuggestionSelected(String suggestion) throws RemoteException;
}
