/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a kind code and
 * a payload object fixed at construction, and every callback method casts the payload to the type
 * it needs. Methods that serve more than one role switch on the kind, and their default branch
 * takes any code not listed. A kind or payload of the wrong type fails with a ClassCastException
 * at call time, not at construction. Other methods ignore the kind entirely, and since neither
 * field changes, an instance can take repeated calls.
 */
package delegates;

import app.push.BindRequest;
import app.push.ConnectionManager;
import app.push.TokenTask;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.fragment.app.l1_2;

import common.LogUtil;

import ba.UploadWorker;
import ba.WorkInitializer;
import ba.WorkScheduler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Continuation;

import ca.EventDatabase;
import ca.StoreAction;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.accessory.obsato.module.mainmenu.NeckStretchReminderActivity;
import com.samsung.accessory.obsato.module.setupwizard.ElsaNorActivity;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.scsp.common.PreferenceItem;
import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.SContext;
import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.decorator.AbstractDecorator;
import com.samsung.scsp.framework.core.identity.E2eeInfoSupplier;
import com.samsung.scsp.framework.core.identity.api.RegistrationApiImpl;
import com.samsung.scsp.framework.core.identity.api.UpdateApiImpl;
import com.samsung.scsp.framework.core.network.HttpRequest;
import com.samsung.scsp.framework.core.network.Network;

import app.errors.ValueSupplier;

import g1.PrefHolder;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import app.support.SupportUtils;

import app.elsanor.AccountLog;
import app.elsanor.NameFormatUtil;
import app.elsanor.NamePair;
import app.elsanor.ProfileData;
import app.elsanor.ResultCallback;

import logging.AppLog;

import app.support2.TaggedDispatcher;

import widget.AccessibilityActionListener;

import colorspace.QueryFunction;

import app.ui3.AnimationListener;
import app.ui3.LottieStartListener;

import v9.EventContext;

import w7.StateUpdater;


/**
 * One instance serves one role; the caller must pair the kind with a payload of the matching type,
 * since no method checks either.
 */
public final class Dispatcher implements AccessibilityActionListener, ValueSupplier, OnCompleteListener, Continuation, OnSuccessListener, AnimationListener, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, ResultCallback, LottieStartListener, FaultBarrier.ThrowableSupplier, FaultBarrier.ThrowableRunnable, Network.StreamListener {
    /**
     * Branch selector for the methods that switch on it; for example 18 picks the neck-stretch
     * branch of onActivityResult, and any other value falls through to that method's default.
     */
    public final int kind;
    public final Object payload;

    public Dispatcher(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult obj) {
        int currentKind = this.kind;
        Object target = this.payload;
        switch (currentKind) {
            // Result code -1 is the platform's RESULT_OK; on it calibration is recorded, the
            // reminder turned on, its switch bar set and its controller refreshed, while any other
            // code, including a cancel, is only logged.
            case 18: {
                NeckStretchReminderActivity activity = (NeckStretchReminderActivity) target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                int defaultValue = NeckStretchReminderActivity.DEFAULT_VALUE;
                LogUtil.logValue(new StringBuilder("result code : "), result.getResultCode(), "Piano_NeckStretchReminderActivity");
                if (result.getResultCode() == -1) {
                    AppLog.log("Piano_NeckStretchReminderActivity", "RESULT_OK");
                    activity.settings.neckStretchCalibration = true;
                    activity.setNeckStretchEnabled(true);
                    activity.setSwitchBarWithoutListener(true);
                    activity.getReminderController().refresh();
                } else {
                    AppLog.log("Piano_NeckStretchReminderActivity", "RESULT_CANCELED");
                }
                return;
            }
            // On RESULT_OK the sign-in step moves on to the terms screen and finishes itself, so
            // it leaves the back stack; on any other result the activity stays open.
            default: {
                ElsaNorActivity activity = (ElsaNorActivity) target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                int requestCode = ElsaNorActivity.signInRequestCode;
                AccountLog.debug("ElsaNorActivity", new StringBuilder("SA sign in successful: ").append(result.getResultCode() == -1).toString());
                if (result.getResultCode() == -1) {
                    activity.startActivity(new Intent(activity, TermsAndConditionsActivity.class));
                    activity.finish();
                }
                return;
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // Ignores the kind: turns the profile into a name pair of the formatted first and last
        // name plus the image URL and hands it to the payload callback.
        ResultCallback callback = (ResultCallback) this.payload;
        ProfileData profileData = (ProfileData) obj;
        ArrayList items = NameFormatUtil.items;
        callback.accept(new NamePair(NameFormatUtil.getFormattedName(profileData.firstName, profileData.lastName), profileData.imageUrl));
    }

    @Override
    public final Object getValue() {
        int currentKind = this.kind;
        Object target = this.payload;
        switch (currentKind) {
            case 5: {
                // The store's clean-up: the events older than its clean-up age are removed and
                // their count is returned.
                return ((EventStore) target).cleanUp();
            }
            // Runs a store action against the worker's database inside one transaction; the work
            // is the side effect, so null is returned.
            case 6: {
                EventDatabase database = (EventDatabase) ((UploadWorker) target).database;
                database.runInTransaction(new StoreAction(database, 0));
                return null;
            }
            case 7: {
                // The dropped-event counts (log_event_dropped) read in one transaction, as the
                // store's client metrics.
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            }
            // Loads the event contexts in one transaction, then schedules each with arguments 1
            // and false; the loop runs after runInTransaction has returned, so scheduling happens
            // outside the transaction.
            default: {
                WorkInitializer initializer = (WorkInitializer) target;
                EventDatabase database = (EventDatabase) initializer.store;
                for (EventContext context : (Iterable<EventContext>) database.runInTransaction(new QueryFunction(19))) {
                    ((WorkScheduler) initializer.scheduler).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        // Continuation step: getResult throws if the task failed, so readBundle only sees the
        // bundle of a successful task.
        PrefHolder prefHolder = (PrefHolder) this.payload;
        Bundle bundle = (Bundle) task.getResult();
        return prefHolder.readBundle(bundle);
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.payload;
        TokenTask tokenTask = (TokenTask) obj;
        TaggedDispatcher taggedDispatcher = FirebaseMessaging.l;
        // The auto-init override, when set, wins over the app's data-collection setting.
        boolean enabled = firebaseMessaging.isAutoInitEnabled();
        // A sync is scheduled only when auto-init is on, a token is already stored and no sync is
        // running; for example, auto-init on with a stored token but syncing true does nothing.
        if (enabled && tokenTask.store.getToken() != null) {
            boolean syncing;
            // The syncing flag is read while holding the token task's own monitor, so the read is
            // ordered with any other access made under that lock.
            synchronized (tokenTask) {
                syncing = tokenTask.syncing;
            }
            if (!syncing) {
                tokenTask.scheduleSync(0L);
            }
        }
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        switch (this.kind) {
            // Kind 15 completes the bind request's pending result with null; the finished task's
            // own outcome is not inspected here.
            case 15:
                BindRequest request = (BindRequest) this.payload;
                int instanceCount = ConnectionManager.instanceCount;
                request.completion.trySetResult(null);
                break;
            default:
                ((ScheduledFuture) this.payload).cancel(false);
                break;
        }
    }

    @Override
    public final void dismissHost() {
        l1_2 host = (l1_2) this.payload;
        host.a();
    }

    public final void updateStateIfEnabled() {
        // Only UI mode 1 passes the payload on; any other mode makes this call a no-op.
        if (SupportUtils.getUiMode() == 1) {
            StateUpdater.apply(this.payload);
        }
    }

    @Override
    public final Object get() throws PackageManager.NameNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException {
        int currentKind = this.kind;
        Object obj = this.payload;
        // Each kind forwards its payload to one static helper and returns that helper's value;
        // checked exceptions from the helpers propagate unchanged to the caller, and any kind
        // other than 22 to 25 goes to the registration helper.
        switch (currentKind) {
            case 22:
                return PreferenceItem.a((PreferenceItem) obj);
            case 23:
                return SContext.b((SContext) obj);
            case 24:
                return AbstractDecorator.d((AbstractDecorator) obj);
            case 25:
                return AbstractDecorator.b((Constructor) obj);
            default:
                return RegistrationApiImpl.b((E2eeInfoSupplier) obj);
        }
    }

    @Override
    public final void onStream(HttpRequest httpRequest, Map map, InputStream inputStream) throws ScspException {
        // Kind 28 hands the request, map and stream to the registration handler; any other kind
        // hands them to the update handler.
        switch (this.kind) {
            case 28:
                RegistrationApiImpl.c((RegistrationApiImpl) this.payload, httpRequest, map, inputStream);
                break;
            default:
                UpdateApiImpl.a((UpdateApiImpl) this.payload, httpRequest, map, inputStream);
                break;
        }
    }

    @Override
    public final void run() throws ScspException {
        // Ignores the kind: the payload must be the InputStream the registration helper consumes.
        RegistrationApiImpl.e((InputStream) this.payload);
    }
}
