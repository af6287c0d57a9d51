/*
 * Holds five background jobs selected by B. Kind 0 loads EmojiCompat if it is configured, and kind
 * 1 starts a sync and makes sure a device-management service or job is running. Kind 2 fires a
 * pending refresh callback once, kind 3 does nothing, and every other value purges the executors
 * held in ExecutorRegistry. The no-argument constructor selects kind 1, and toString gives a
 * custom name only to kind 3.
 */
package androidx.emoji2.text;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.Trace;

import launcher.ActivityLauncher;
import update.AutoUpdateManager;
import fota.JobStarter;
import app.obsato.handlers.PluginInfoClient;
import app.obsato.handlers.Refreshable;
import jobs.JobConfig;
import log.FotaLog;
import scheduling.ExecutorRegistry;
import fota.FotaDeviceState;
import app.support.SupportUtils;
import app.dispatch.ScreenRequest;
import sync.SyncStarter;

import com.welveza.service.XDMJobService;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class q_2 implements Runnable {
    /**
     * B is not final, so the selected job can be changed between construction and run().
     */
    public int B;

    public q_2(int kind) {
        B = kind;
    }

    public q_2() {
        this(1);
    }

    @Override
    public final void run() {
        switch (B) {
            case 0:
                try {
                    // The trace section is ended in finally, so it stays balanced even if load()
                    // throws. load() runs only when EmojiCompat reports that it is configured.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            case 1:
                {
                    AutoUpdateManager.instance.getClass();
                    FotaLog.debug("");
                    int fumoStatus = SupportUtils.getFumoStatus();
                    boolean running = false;
                    // Four fumo status codes count as in progress. A sync starts only when none of
                    // them applies and ScreenRequest reports sync state 0; otherwise the sync is
                    // only logged.
                    boolean inProgress = fumoStatus == 60 || fumoStatus == 65 || fumoStatus == 80 || fumoStatus == 100;
                    if (ScreenRequest.getSyncState() == 0 && !inProgress) {
                        SyncStarter.start(true);
                    } else {
                        FotaLog.debug("sync ing...");
                    }
                    // The service check and the job scheduling happen only for a registered
                    // device.
                    if (FotaDeviceState.isRegistered()) {
                        FotaLog.debug("Device is registered");
                        ActivityManager activityManager = (ActivityManager) ActivityLauncher.getSystemService("activity");
                        // The labeled block lets a matching service leave both the loop and the
                        // check at once. A null ActivityManager, an empty list or an exception
                        // leaves running false, so each of those cases goes on to schedule the
                        // job.
                        serviceCheck: {
                            if (activityManager == null) {
                                FotaLog.debug("activityManager is null!!");
                            } else {
                                try {
                                    List runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
                                    FotaLog.debug("xdmServiceRunningCheck size : " + runningServices.size());
                                    if (runningServices.size() > 0) {
                                        for (int index = 0; index < runningServices.size(); index++) {
                                            // Either of the two service class names counts as
                                            // running.
                                            if ("com.welveza.service.XDMService"
                                                    .equals(((ActivityManager.RunningServiceInfo) runningServices.get(index)).service
                                                    .getClassName()) || "com.welveza.service.XDMJobService"
                                                    .equals(((ActivityManager.RunningServiceInfo) runningServices.get(index)).service
                                                    .getClassName())) {
                                                FotaLog.debug("Service is Running");
                                                running = true;
                                                break serviceCheck;
                                            }
                                        }
                                        FotaLog.debug("Service not yet");
                                    }
                                } catch (Exception e) {
                                    FotaLog.error("Exception : " + e.toString());
                                }
                            }
                        }
                        if (!running) {
                            FotaLog.debug(">>>>>>>>>>   Service starts   <<<<<<<<<<");
                            JobStarter.INSTANCE.getClass();
                            FotaLog.debug("");
                            int jobId = JobConfig.INSTANCE.jobId;
                            FotaLog.debug("");
                            JobScheduler jobScheduler = (JobScheduler) com.samsung.accessory.obsato.Application.instance.getSystemService("jobscheduler");
                            // A job is scheduled only when none is pending under the same id, so
                            // repeated runs do not stack duplicates. The override deadline of 0
                            // lets the job run without waiting for other constraints.
                            if (jobScheduler.getPendingJob(jobId) == null) {
                                ComponentName name = new ComponentName(com.samsung.accessory.obsato.Application.instance, XDMJobService.class);
                                JobInfo.Builder builder = new JobInfo.Builder(jobId, name);
                                builder.setOverrideDeadline(0L);
                                // A result of 1 is logged as success. Any other result triggers
                                // one more schedule call, whose result is not checked.
                                if (jobScheduler.schedule(builder.build()) == 1) {
                                    FotaLog.debug("JobScheduler is Success!!");
                                } else {
                                    FotaLog.debug("JobScheduler is fail!! Reschedule");
                                    jobScheduler.schedule(builder.build());
                                }
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    Refreshable callback = PluginInfoClient.callback;
                    // The static callback is cleared after refresh() so it fires once per
                    // assignment. If refresh() throws, the callback stays set.
                    if (callback != null) {
                        callback.refresh();
                        PluginInfoClient.callback = null;
                    }
                    return;
                }
            case 3:
                return;
            default:
                // Iterates over a copy of the key set, so removing shut-down executors from the
                // map inside the loop does not disturb the iteration. Live executors are purged,
                // which drops their cancelled tasks from the work queue.
                for (ScheduledThreadPoolExecutor executor : new ArrayList<ScheduledThreadPoolExecutor>(((AbstractMap) ExecutorRegistry.executors).keySet())) {
                    if (executor.isShutdown()) {
                        ExecutorRegistry.executors.remove(executor);
                        continue;
                    }
                    executor.purge();
                }
                return;
        }
    }

    @Override
    public final String toString() {
        switch (B) {
            // Only kind 3 has a custom name; every other kind uses Object's default.
            case 3:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
