package app.routinesimpl;

import android.content.Context;

import app.routine.model.ParameterValues;
import app.routine.model.RoutineDetail;
import app.routines.RoutineClient;

import org.json.JSONObject;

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

    /** The routine with its conditions and actions; none without a routine service. */
    public RoutineDetail getRoutineDetail(Context context, String routineId) {
        return null;
    }

    /** The values as the routine provider stores them: a JSON object of the values by key. */
    public static String encodeParameterValues(ParameterValues values) {
        return values == null ? "{}" : new JSONObject(values.values).toString();
    }
}
