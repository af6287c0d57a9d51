package jobs;

/**
 * The scheduler job of the update agent's own service ({@code com.welveza.service.XDMJobService}):
 * one fixed id, so a pending job is found and not queued twice.
 */
public final class JobConfig {
    public static final JobConfig INSTANCE = new JobConfig();

    public final int jobId = 1300;

    private JobConfig() {
    }
}
