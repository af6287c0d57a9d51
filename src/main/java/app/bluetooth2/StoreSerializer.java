package app.bluetooth2;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import androidx.glance.appwidget.proto.LayoutProto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads and writes a widget's layout configuration as its proto; a file that does not parse is
 * reported as corrupted.
 */
public final class StoreSerializer implements Serializer<LayoutProto.LayoutConfig> {
    public static final StoreSerializer INSTANCE = new StoreSerializer();

    private StoreSerializer() {
    }

    @Override
    public LayoutProto.LayoutConfig getDefaultValue() {
        return LayoutProto.LayoutConfig.getDefaultInstance();
    }

    @Override
    public Object readFrom(InputStream input, Continuation<? super LayoutProto.LayoutConfig> continuation) {
        try {
            return LayoutProto.LayoutConfig.parseFrom(input);
        } catch (IOException e) {
            throw new CorruptionException("Cannot read proto.", e);
        }
    }

    @Override
    public Object writeTo(LayoutProto.LayoutConfig config, OutputStream output, Continuation<? super Unit> continuation) {
        try {
            config.writeTo(output);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }
}
