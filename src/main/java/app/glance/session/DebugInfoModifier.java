package app.glance.session;

import androidx.glance.GlanceModifier;

/** Debug information attached to a widget view; read only when the debug flags are on. */
public final class DebugInfoModifier implements GlanceModifier.Element {
    public final String info;

    public DebugInfoModifier(String info) {
        this.info = info;
    }
}
