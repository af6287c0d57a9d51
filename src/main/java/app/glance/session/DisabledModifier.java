package app.glance.session;

import androidx.glance.GlanceModifier;

/** Marks a widget view as disabled. */
public final class DisabledModifier implements GlanceModifier.Element {
}
