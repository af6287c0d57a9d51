package e7;

/**
 * The type of the update agent's helpers that send screen events (the XuiDmEvent and
 * XuiDownloadEvent values) through XuiEventSender.
 */
public interface XuiEvents {
}
