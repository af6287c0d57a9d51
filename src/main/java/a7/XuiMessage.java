package a7;

/**
 * Data that goes with an update-agent event: a code, such as the reason of an abort.
 */
public final class XuiMessage {
    public final int code;

    public XuiMessage(int code) {
        this.code = code;
    }
}
