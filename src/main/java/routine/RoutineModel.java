/*
 * Holds one lazily created routine client and uses it to look up the routine id linked to a
 * package name. getRoutineId catches every Exception. It returns the first id found, or an empty
 * string when that id is null or any step fails.
 */
package routine;

import android.util.Log;

import com.samsung.accessory.obsato.Application;

import java.util.List;

import app.lazy.LazyValue;
import app.pay.PayBridge;
import app.routines.RoutineClient;
import app.routines.RoutineType;
import app.routinesimpl.RoutineClientImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class RoutineModel {

    // The routine client is made on first use.
    public static final LazyValue model = new LazyValue(() -> new RoutineClientImpl());

    public static RoutineClient getModel() {
        return (RoutineClient) model.getValue();
    }

    public static String getRoutineId(String packageName) {
        String str = "Piano_BrimeRen.RoutineModel";
        try {
            RoutineClient client = getModel();
            Application context = Application.instance;
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            PayBridge bridge = RoutineType.bridge;
            // The cast holds because the lazy value's factory builds only RoutineClientImpl.
            List routineIds = ((RoutineClientImpl) client).getRoutineIdsByPackageName(context, packageName);
            // Only the first id is used; for example, ["a","b"] yields "a". An empty list throws
            // here, the catch handles it, and the method returns "".
            String routineId = (String) routineIds.get(0);
            StringBuilder sb = new StringBuilder();
            sb.append("getRoutineIdByPackageName() : routine id = ");
            sb.append(routineId);
            Log.i(str, sb.toString());
            return routineId != null ? routineId : "";
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("getRoutineIdByPackageName() : can't get routine id, ");
            sb2.append(e);
            Log.e(str, sb2.toString());
            return "";
        }
    }
}
