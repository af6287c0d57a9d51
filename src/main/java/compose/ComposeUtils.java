package compose;

import androidx.compose.runtime.Composer;
import androidx.glance.action.Action;

import app.glance.template.WidgetStyle;
import kotlin.jvm.functions.Function2;

/**
 * The template widgets' root: description names the layout, style gives its background, actions
 * runs when the widget is tapped, label is read out, and content is drawn inside on the colours of
 * the theme local (see com.bumptech.glide.d_2.g).
 */
public final class ComposeUtils {
    /**
     * The voice assistant's wake-up phrases as its settings give them, by the keyword number the
     * earbuds take (0 "Hi, Bixby", 1 "Bixby").
     */
    public static final String[] WAKEUP_PHRASES = {"Hi, Bixby", "Bixby"};

    private ComposeUtils() {
    }

    public static void TemplateContent(String description, WidgetStyle style, Action actions, String label, Function2 content, Composer composer, int changed, int defaults) {
        com.bumptech.glide.d_2.g(description, style, null, actions, label, content, composer, changed, defaults);
    }

    /**
     * A widget image drawn by Glance with a modifier and a content scale (0 crop, 1 fit, 2 fill
     * bounds; CardImage.draw). Bits 2 and 4 of defaults leave the modifier and the scale (fit) at
     * their defaults.
     */
    public static void image(app.glance.template.ImageWidget image, androidx.glance.GlanceModifier modifier, int contentScale, Composer composer, int changed, int defaults) {
        app.glance.template.CardImage.draw(image, (defaults & 2) != 0 ? androidx.glance.GlanceModifier.Companion : modifier, (defaults & 4) != 0 ? 1 : contentScale, composer, 0);
    }
}
