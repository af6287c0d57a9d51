package app.routinesimpl;

import android.content.Context;

import app.routines.RoutineClient;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's routine SDK client. There is no routine service on this machine, so a
 * package has no routines.
 */
public final class RoutineClientImpl implements RoutineClient {
    public List<String> getRoutineIdsByPackageName(Context context, String packageName) {
        return Collections.emptyList();
    }
}
