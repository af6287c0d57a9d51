package dma;

/**
 * Stands in for the analytics SDK's sender through the device's diagnostics agent; agreed says
 * whether the user's agreement was passed on.
 */
public final class DmaSender {
    public boolean agreed;
}
