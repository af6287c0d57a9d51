/*
 * Coroutine context element keyed by AccessoryFotaHelper.previewStateKey, so a context holds at
 * most one under it.
 */
package app.preview;

import kotlin.coroutines.CoroutineContext;
import dm.support.AccessoryFotaHelper;

public interface PreviewStateProvider extends CoroutineContext.Element {
    @Override
    default CoroutineContext.Key<?> getKey() {
        return AccessoryFotaHelper.previewStateKey;
    }
}
