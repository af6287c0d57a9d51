package fota;

/**
 * The starter of the update agent's service through the job scheduler; the scheduling itself is
 * done where the agent's update check runs (androidx.emoji2.text.q_2, kind 1).
 */
public final class JobStarter {
    public static final JobStarter INSTANCE = new JobStarter();

    private JobStarter() {
    }
}
