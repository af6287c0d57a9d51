package actions;

import android.content.Context;
import android.util.Log;

/**
 * An action the home screen runs with the application context when it resumes, chosen by kind.
 * The first commit builds it with kind 17 only and holds none of its bodies; that body is lost,
 * so running it records the kind and does nothing else.
 */
public final class ContextAction {
    public final int kind;

    public ContextAction(int kind) {
        this.kind = kind;
    }

    public void run(Context context) {
        Log.i("Piano_ContextAction", "run() : kind " + kind + " (body not in the first commit)");
    }
}
