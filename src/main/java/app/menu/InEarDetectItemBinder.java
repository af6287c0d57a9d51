/*
 * Binds either the in-ear detection row (kind 0) or the sound detect row (any other kind) of a
 * menu view. Each row's visibility comes from whether its feature is supported, and each gets a
 * click dispatcher with action 11 or 16. For kind 0 the title is also switched to the in-ear
 * detection string when auto pause and resume is supported.
 */
package app.menu;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.z_2;

import app.legal.ClickDispatcher;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.resources2.StringIds;

public final class InEarDetectItemBinder implements ItemBinder {
    /**
     * 0 selects the in-ear detection row; any other value selects the sound detect row.
     */
    public final int kind;
    public final z_2 fragment;

    public InEarDetectItemBinder(int kind, z_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void bind(View view) {
        AudioFeature soundDetect = AudioFeature.SOUND_DETECT;
        AudioFeature inEarDetect  = AudioFeature.IN_EAR_DETECTION;
        int enabled;
        switch (kind) {
            case 0:
                // Only the title text changes here; without auto pause/resume support the layout's
                // own title is left as it is.
                if (FeatureChecker.isSupported(AudioFeature.AUTO_PAUSE_RESUME)) {
                    ((TextView) view.findViewById(app.resources2.ViewIds.text_title_in_ear_detection))
                            .setText(StringIds.in_ear_detection);
                }
                View v = view.findViewById(app.resources2.ViewIds.layout_visible_in_ear_detection);
                // Kind is already 0 on this path, so the in-ear detection feature decides; 0 and 8
                // are View.VISIBLE and View.GONE.
                switch (kind) {
                    case 0:  enabled = FeatureChecker.isSupported(inEarDetect) ? 0 : 8; break;
                    default: enabled = FeatureChecker.isSupported(soundDetect) ? 0 : 8; break;
                }
                v.setVisibility(enabled);
                view.findViewById(app.resources2.ViewIds.layout_item_in_ear_detection)
                        .setOnClickListener(new ClickDispatcher(11, this));
                break;
            default:
                View v2 = view.findViewById(app.resources2.ViewIds.layout_visible_sound_detect);
                // Kind is non-zero on this path, so the sound detect feature decides the
                // visibility.
                switch (kind) {
                    case 0:  enabled = FeatureChecker.isSupported(inEarDetect) ? 0 : 8; break;
                    default: enabled = FeatureChecker.isSupported(soundDetect) ? 0 : 8; break;
                }
                v2.setVisibility(enabled);
                view.findViewById(app.resources2.ViewIds.layout_item_sound_detect)
                        .setOnClickListener(new ClickDispatcher(16, this));
                break;
        }
    }
}
