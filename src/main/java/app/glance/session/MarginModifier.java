package app.glance.session;

import androidx.glance.GlanceModifier;

/** Marks a widget view whose layout margins are set (API 31 and later). */
public final class MarginModifier implements GlanceModifier.Element {
}
