/*
 * Four untyped slots back two unrelated callbacks: e() cancels a view animation for a fragment
 * operation, and apply() runs a query on a given database and reads the cursor into a
 * MetricsSnapshot. Each method casts the slots to its own types, so an instance only works through
 * the method that matches what it was built with.
 */
package androidx.fragment.app;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import format.PayloadFormat;
import metrics.MetricsSnapshot;
import app.push.CheckBoxAllLayout;
import refresh.ItemRefreshTask;
import signal.CancelListener;
import store.DatabaseFunction;
import store.EventStore;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class g_2 implements CancelListener, DatabaseFunction {
    public final Object B;
    public final Object C;
    public final Object D;
    public final Object E;

    /**
     * The arguments are untyped so that either layout can be built: a view, an l_2, an h_2 and an
     * l1_2 for e(), or a store, a query, a map and a loader for apply().
     */
    public g_2(Object view, Object viewGroup, Object animationInfo, Object operation) {
        this.B = view;
        this.C = viewGroup;
        this.D = animationInfo;
        this.E = operation;
    }

    /**
     * All three null checks run before any side effect. Then the view's animation is cleared, its
     * transition is ended through the controller's a, and b() is called on the animation info. A
     * verbose log is written only when s0_2.H(2) holds.
     */
    @Override
    public final void e() {
        View view = (View) this.B;
        l_2 controller = (l_2) this.C;
        final h_2 animationInfo = (h_2) this.D;
        final l1_2 operation = (l1_2) this.E;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
        Intrinsics.checkNotNullParameter(operation, "$operation");
        view.clearAnimation();
        controller.a.endViewTransition(view);
        animationInfo.b();
        if (s0_2.H(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }

    /**
     * The query runs through rawQuery with an empty argument array, so no values are bound. The
     * cursor, together with an ItemRefreshTask built from the store, map, loader and code 3, goes
     * to EventStore.readCursor, whose result is cast to MetricsSnapshot.
     */
    @Override
    public final Object apply(Object obj) {
        EventStore helper = (EventStore) this.B;
        String query = (String) this.C;
        Map map = (Map) this.D;
        CheckBoxAllLayout loader = (CheckBoxAllLayout) this.E;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        PayloadFormat defaultFormat = EventStore.DEFAULT_FORMAT;
        helper.getClass();
        return (MetricsSnapshot) EventStore.readCursor(database.rawQuery(query, new String[0]), new ItemRefreshTask(helper, map, loader, 3));
    }
}
