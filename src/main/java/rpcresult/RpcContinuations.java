package rpcresult;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

/**
 * Continuations applied to the answers of messaging requests.
 */
public final class RpcContinuations {
    /** Passes the answer of a request on as the task's result. */
    public static final SuccessContinuation<Bundle, Bundle> EXTRACT_RESULT = Tasks::forResult;

    private RpcContinuations() {
    }
}
