package ae;

import android.widget.SeekBar;

import widget.update.WidgetSettings;
import widget2.WidgetUtil;

/**
 * The widget settings screen's transparency bars: kind 0 is the UI6 bar (steps of 10, progress 7
 * is alpha 70), any other kind the UI7 bar (steps of 25 from 50, progress 1 is alpha 75). A move
 * stores the new alpha, updates the percentage label and redraws the preview.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final WidgetSettingBaseActivity activity;
    public final int kind;

    public SeekBarListener(WidgetSettingBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        WidgetSettings widgetInfo = activity.widgetInfo;
        if (widgetInfo == null) {
            return;
        }
        int alpha = kind == 0 ? progress * 10 : 50 + progress * 25;
        if (widgetInfo.alpha == alpha) {
            return;
        }
        widgetInfo.alpha = alpha;
        if (activity.alphaText != null) {
            activity.alphaText.setText(String.format(activity.locale, "%d%%", alpha));
        }
        // The same SDK split as the other settings listeners.
        if (WidgetUtil.isAboveAndroid14()) {
            activity.refreshGlancePreview();
        } else {
            activity.prepareContent();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
