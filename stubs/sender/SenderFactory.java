package sender;

import android.content.Context;

import dma.DmaSender;

/**
 * Stands in for the analytics SDK's sender factory; in this build every kind of sender is the
 * diagnostics-agent stand-in, which sends nothing.
 */
public final class SenderFactory {
    private SenderFactory() {
    }

    public static Object create(Context context, int kind, Object config) {
        return new DmaSender();
    }
}
