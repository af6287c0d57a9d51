package androidx.core.app;

/**
 * Test host fix: JobIntentService keeps each service's enqueuer, with the JobScheduler of the
 * Application it first saw, for the whole process; Robolectric makes a new Application for each
 * test, so a test forgets the enqueuers before it looks at the jobs of its own Application.
 */
public final class JobIntentServiceHost {
    private JobIntentServiceHost() {
    }

    public static void forgetEnqueuers() {
        synchronized (JobIntentService.sLock) {
            JobIntentService.sClassWorkEnqueuer.clear();
        }
    }
}
