package events;

/**
 * An event passed to a sink: code 0 carries a value, any other code stands for itself.
 */
public final class Event {
    public final int code;
    public final Object value;

    public Event(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
