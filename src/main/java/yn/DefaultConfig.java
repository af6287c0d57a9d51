package yn;

/**
 * The starting configuration of a template default: it carries no settings of its own.
 */
public final class DefaultConfig {
    public DefaultConfig() {
    }
}
