package app.routinesimpl;

import android.content.Context;

import automationimpl.AutomationServiceImpl;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's routine SDK client (its service implementation, AutomationServiceImpl).
 * There is no routine service on this machine, so a package has no routines.
 */
public final class RoutineClientImpl extends AutomationServiceImpl {
    public List<String> getRoutineIdsByPackageName(Context context, String packageName) {
        return Collections.emptyList();
    }
}
