package schedule;

import java.util.Set;

/**
 * When a scheduled job may run: its delay, the longest delay allowed, and the flags it needs.
 */
public final class DelayConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<?> flags;

    public DelayConfig(long delta, long maxAllowedDelay, Set<?> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
