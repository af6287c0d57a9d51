package component;

/**
 * Names the log tag the core service's logging lines are written under.
 */
public final class LoggingComponent {
    public final String tag;

    public LoggingComponent(String tag) {
        this.tag = tag;
    }
}
