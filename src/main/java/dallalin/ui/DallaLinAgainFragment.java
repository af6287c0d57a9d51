/*
 * Shows the page with a restart-test button and two radios for standard and adaptive sound. P
 * rebuilds the radio state and the playing track from coreService's soundAdjustEnabled flag. T
 * wires the buttons to DallaLinAgainClickListener, and setOption1 and setOption2 each restyle one
 * radio through updateOptionStyle. option1Radio and option2Radio are assigned only in T, so P and
 * the setters depend on T having run first.
 */
package dallalin.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.z_2;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.common.ui.VerticalRadio;
import com.samsung.accessory.obsato.module.dallalin.DallaLinActivity;

import debug.DebugLog;

import app.resources2.AudioFeature;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.FeatureChecker;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

public final class DallaLinAgainFragment extends z_2 {
    /**
     * Owning activity. It resolves text colors and receives the page and music calls.
     */
    public final DallaLinActivity activity;
    public VerticalRadio option1Radio;
    public VerticalRadio option2Radio;

    public DallaLinAgainFragment(DallaLinActivity dallaLinActivity) {
        this.activity = dallaLinActivity;
    }

    @Override
    public final View I(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(Layout2.fragment_hearing_test_again, viewGroup, false);
    }

    /**
     * Each run of P rebuilds the page from stored state. When adjustment is enabled, option 2 is
     * selected and the track at soundAdjustLevel plays; otherwise option 1 is selected and track 1
     * plays. Unlike the click handlers, it sends no message.
     */
    @Override
    public final void P() {
        this.d0 = true;
        boolean z = Application.coreService.batteryInfo.soundAdjustEnabled;
        DebugLog.logValue(" onResume() : ", z, "Piano_DallaLinFragment");
        if (z) {
            Log.i("Piano_DallaLinFragment", " setCustomized() ");
            setOption1(false);
            setOption2(true);
            this.activity.playTestMusic(Application.coreService.batteryInfo.soundAdjustLevel);
            return;
        }
        Log.i("Piano_DallaLinFragment", " setStandard() ");
        setOption1(true);
        setOption2(false);
        this.activity.playTestMusic(1);
    }

    @Override
    public final void T(View view, Bundle bundle) {
        FrameLayout frameLayout = (FrameLayout) view.findViewById(ViewIds.layout_auto_adjust_test_button_center);
        frameLayout.setOnClickListener(new DallaLinAgainClickListener(this, 0));
        // The body is the x result for depending_on_your_hearing, then a blank line, then the x
        // result for choose_the_ambient_sound.
        StringBuilder sb = new StringBuilder();
        sb.append(x(StringIds.depending_on_your_hearing));
        sb.append("\n\n");
        sb.append(x(StringIds.choose_the_ambient_sound));
        ((TextView) view.findViewById(ViewIds.text_auto_adjust_test_contents)).setText(sb);
        this.option1Radio = (VerticalRadio) view.findViewById(ViewIds.radio_auto_adjust_test_option1);
        this.option2Radio = (VerticalRadio) view.findViewById(ViewIds.radio_auto_adjust_test_option2);
        this.option1Radio.setText(StringIds.standard_sound);
        this.option2Radio.setText(StringIds.adaptive);
        // Without AUTO_ADJUST_SOUND the radios keep their labels but get no click handlers, so
        // only P changes their state.
        if (FeatureChecker.isSupported(AudioFeature.AUTO_ADJUST_SOUND)) {
            this.option1Radio.setOnClickListener(new DallaLinAgainClickListener(this, 1));
            this.option2Radio.setOnClickListener(new DallaLinAgainClickListener(this, 2));
        }
    }

    /**
     * True gives the sound icon, the checked state and the selected style; false gives the
     * unselect icon and the normal style. Callers pair it with setOption2 and the opposite value,
     * so exactly one radio looks selected.
     */
    public final void setOption1(boolean z) {
        DebugLog.logValue(" setOption1 ", z, "Piano_DallaLinFragment");
        this.option1Radio.setImageResource(z ? DrawableIds.sound : DrawableIds.sound_unselect);
        this.option1Radio.setChecked(z);
        updateOptionStyle(this.option1Radio.getImageView(), this.option1Radio.getTextView(), z);
    }

    public final void setOption2(boolean z) {
        DebugLog.logValue(" setOption2 ", z, "Piano_DallaLinFragment");
        this.option2Radio.setImageResource(z ? DrawableIds.sound : DrawableIds.sound_unselect);
        this.option2Radio.setChecked(z);
        updateOptionStyle(this.option2Radio.getImageView(), this.option2Radio.getTextView(), z);
    }

    public final void updateOptionStyle(ImageView imageView, TextView textView, boolean z) {
        imageView.setBackgroundResource(z ? DrawableIds.bg_select : DrawableIds.bg_normal);
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, z ? ColorIds.color_text_ear_adaptation_select_sound : ColorIds.color_text_ear_adaptation_unselect_sound));
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, derived from the current typeface so
        // its family is kept.
        textView.setTypeface(Typeface.create(textView.getTypeface(), z ? 1 : 0));
    }
}
