/*
 * Tells Glance where a widget's layout configuration lives and how to open it. The configuration
 * is kept as a proto DataStore whose file comes from the given key. Both members resolve the same
 * file, so the store and its location agree.
 */
package widget;

import android.content.Context;

import androidx.datastore.DataStoreFile;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.glance.appwidget.proto.LayoutProto;
import androidx.glance.appwidget.proto.LayoutProtoSerializer;
import androidx.glance.state.GlanceStateDefinition;

import java.io.File;
import java.util.Collections;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.Continuation;

/**
 * Where a widget's layout configuration is kept: a proto store in the file named by its key.
 */
public final class LayoutStateDefinition implements GlanceStateDefinition<LayoutProto.LayoutConfig> {
    public static final LayoutStateDefinition INSTANCE = new LayoutStateDefinition();

    private LayoutStateDefinition() {
    }

    @Override
    public File getLocation(Context context, String fileKey) {
        // dataStoreFile resolves the key to a file under the app's files directory, in its
        // datastore folder.
        return DataStoreFile.dataStoreFile(context, fileKey);
    }

    @Override
    public Object getDataStore(Context context, String fileKey,
            Continuation<? super DataStore<LayoutProto.LayoutConfig>> continuation) {
        // Builds a new store on each call, with no corruption handler and no migrations. It reads
        // and writes on the IO dispatcher under a supervisor job, so one failed child does not
        // cancel the scope. The file is produced lazily through getLocation, and the store is
        // returned directly rather than suspending.
        return DataStoreFactory.INSTANCE.create(LayoutProtoSerializer.INSTANCE, null, Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
                () -> getLocation(context, fileKey));
    }
}
