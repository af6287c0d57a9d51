package messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

/**
 * Sends a request bundle to the messaging service and gives its answer as a task.
 */
public interface MessengerRpc {
    Task<Bundle> sendRequest(Bundle request);
}
