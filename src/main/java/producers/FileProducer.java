package producers;

import java.io.File;

import kotlin.jvm.functions.Function0;
import widget.LayoutFileSource;

/**
 * Produces a store's file when the store first needs it, from its source.
 */
public final class FileProducer implements Function0<File> {
    public final LayoutFileSource source;
    public final int kind;

    public FileProducer(LayoutFileSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public File invoke() {
        return source.produceFile();
    }
}
