/*
 * Stand-in for the service implementation of the maker's routine SDK (the client that reads and
 * changes routines through the routines app's provider). The routines app belongs to the maker's
 * platform and is never present here, so no routine has details.
 */
package automationimpl;

import android.content.Context;

import app.routine.model.ParameterValues;
import app.routine.model.RoutineDetail;
import app.routines.RoutineClient;

import java.util.Map;

import org.json.JSONObject;

public class AutomationServiceImpl implements RoutineClient {

    /** The routine's name, conditions and actions; null, since there is no routine service. */
    public RoutineDetail getRoutineDetail(Context context, String routineId) {
        return null;
    }

    /** The parameter values as the routines provider stores them: a JSON object by key. */
    public static String encodeParameterValues(ParameterValues parameterValues) {
        JSONObject json = new JSONObject();
        if (parameterValues != null) {
            try {
                for (Map.Entry<String, String> entry : parameterValues.values.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return json.toString();
    }
}
