/*
 * Value wrapper around a map of preview state whose equality and hash delegate to that map. Two
 * wrappers therefore match whenever their maps hold equal entries. The map is stored as passed, so
 * later changes to it show through.
 */
package app.preview;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PreviewGlanceState {
    public final Map state;

    public PreviewGlanceState(LinkedHashMap map) {
        this.state = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewGlanceState)) {
            return false;
        }
        return Intrinsics.areEqual(this.state, ((PreviewGlanceState) obj).state);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "PreviewGlanceState(state=" + this.state + ")";
    }
}
