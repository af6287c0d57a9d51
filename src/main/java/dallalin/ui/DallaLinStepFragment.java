/*
 * Drives one of the two hearing-test step pages, chosen by step. Each page plays test tracks
 * through the activity and records the chosen track in the activity's shared currentTestIndex,
 * which the other step and the Done handler read. Step 0 starts on track 3 and offers track 4 as
 * option 2. Step 1 starts on track 2 or 4, depending on the index step 0 left, and offers 3 or 5
 * as option 2. bindViews caches the views in T, and every setter dereferences those cached views,
 * so T must run before P or any click.
 */
package dallalin.ui;

import android.graphics.Typeface;
import android.os.Bundle;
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

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

public final class DallaLinStepFragment extends z_2 {
    public static final int DEFAULT_STEP;
    public final DallaLinActivity activity;
    /**
     * These four views are cached by bindViews and stay null until it runs.
     */
    public FrameLayout prevButton;
    public FrameLayout nextButton;
    public VerticalRadio option1Radio;
    public VerticalRadio option2Radio;
    // 0: first test step, other: second test step
    public final int step;

    static {
        DEFAULT_STEP = 0;
    }

    /**
     * TipsPagerAdapter creates step 0 and step 1 at list positions 2 and 3.
     */
    public DallaLinStepFragment(DallaLinActivity dallaLinActivity, int i) {
        this.step = i;
        this.activity = dallaLinActivity;
    }

    /**
     * Both steps use the same layout; bindViews sets the labels and listeners that tell them
     * apart.
     */
    @Override
    public final View I(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        switch (this.step) {
            case 0:
                return layoutInflater.inflate(Layout2.fragment_hearing_test, viewGroup, false);
            default:
                return layoutInflater.inflate(Layout2.fragment_hearing_test, viewGroup, false);
        }
    }

    /**
     * Step 0 resets to option 1 with track 3 on every P. Step 1 shows option 1 with track 2 when
     * the index is 2 or 3, and otherwise uses advanceStep, which shows option 1 with track 4.
     * Example: leaving step 0 on option 2 leaves index 4, so step 1 opens on track 4. P never
     * changes Next, so Next keeps the state bindViews or the last previous click gave it.
     */
    @Override
    public final void P() {
        switch (this.step) {
            case 0:
                this.d0 = true;
                selectAnswerAndNext();
                return;
            default:
                this.d0 = true;
                DallaLinActivity dallaLinActivity = this.activity;
                int i = dallaLinActivity.currentTestIndex;
                if (i == 2 || i == 3) {
                    setOption1Selected(true);
                    setOption2Selected(false);
                    dallaLinActivity.playTestMusic(2);
                    dallaLinActivity.currentTestIndex = 2;
                    return;
                }
                advanceStep();
                return;
        }
    }

    @Override
    public final void T(View view, Bundle bundle) {
        switch (this.step) {
            case 0:
                bindViews(view);
                return;
            default:
                bindViews(view);
                return;
        }
    }

    /**
     * Disabled Next is dimmed to alpha 0.4 and enabled Next is restored to 1.0, the same in both
     * steps.
     */
    public final void setNextEnabled(boolean z) {
        float f;
        int i = this.step;
        float f2 = 1.0f;
        switch (i) {
            case 0:
                this.nextButton.setEnabled(z);
                FrameLayout frameLayout = this.nextButton;
                if (!z) {
                    f2 = 0.4f;
                }
                frameLayout.setAlpha(f2);
                return;
            default:
                this.nextButton.setEnabled(z);
                FrameLayout frameLayout2 = this.nextButton;
                if (!z) {
                    f = 0.4f;
                } else {
                    f = 1.0f;
                }
                frameLayout2.setAlpha(f);
                return;
        }
    }

    /**
     * Step 0 wires DallaLinStepClickListener. Step 1 wires DallaLinNavClickListener and
     * relabels next as done. Next starts disabled, and only the option-2 handlers ever call
     * setNextEnabled(true).
     */
    public final void bindViews(View view) {
        // The boxed 1 and 2 are reused as y arguments. The step description gets 1 and 2 in step 0
        // and 2 and 2 in step 1, and the option labels get 1 and 2.
        Integer valueOf = Integer.valueOf(1);
        Integer valueOf2 = Integer.valueOf(2);
        switch (this.step) {
            case 0:
                ((TextView) view.findViewById(ViewIds.text_auto_adjust_sound_test_desc2)).setText(y(StringIds.auto_adjust_sound_select_step, valueOf, valueOf2));
                this.option1Radio = (VerticalRadio) view.findViewById(ViewIds.radio_auto_adjust_test_option1);
                this.option2Radio = (VerticalRadio) view.findViewById(ViewIds.radio_auto_adjust_test_option2);
                this.prevButton = (FrameLayout) view.findViewById(ViewIds.layout_auto_adjust_test_button_prev);
                this.nextButton = (FrameLayout) view.findViewById(ViewIds.layout_auto_adjust_test_button_next);
                this.prevButton.setOnClickListener(new DallaLinStepClickListener(this, 0));
                this.nextButton.setOnClickListener(new DallaLinStepClickListener(this, 1));
                this.option1Radio.setText(y(StringIds.option_d, valueOf));
                this.option1Radio.setOnClickListener(new DallaLinStepClickListener(this, 2));
                this.option2Radio.setText(y(StringIds.option_d, valueOf2));
                // Action 3 reaches the default branch of DallaLinStepClickListener, which calls
                // advanceStep.
                this.option2Radio.setOnClickListener(new DallaLinStepClickListener(this, 3));
                setNextEnabled(false);
                return;
            default:
                ((TextView) view.findViewById(ViewIds.text_auto_adjust_sound_test_desc2)).setText(y(StringIds.auto_adjust_sound_select_step, valueOf2, valueOf2));
                this.option1Radio = (VerticalRadio) view.findViewById(ViewIds.radio_auto_adjust_test_option1);
                this.option2Radio = (VerticalRadio) view.findViewById(ViewIds.radio_auto_adjust_test_option2);
                ((TextView) view.findViewById(ViewIds.text_auto_adjust_test_button_next)).setText(StringIds.button_done);
                this.prevButton = (FrameLayout) view.findViewById(ViewIds.layout_auto_adjust_test_button_prev);
                this.nextButton = (FrameLayout) view.findViewById(ViewIds.layout_auto_adjust_test_button_next);
                this.prevButton.setOnClickListener(new DallaLinNavClickListener(this, 0));
                this.nextButton.setOnClickListener(new DallaLinNavClickListener(this, 1));
                this.option1Radio.setText(y(StringIds.option_d, valueOf));
                this.option1Radio.setOnClickListener(new DallaLinNavClickListener(this, 2));
                this.option2Radio.setText(y(StringIds.option_d, valueOf2));
                // Action 3 reaches the default branch of DallaLinNavClickListener, the option 2
                // handler.
                this.option2Radio.setOnClickListener(new DallaLinNavClickListener(this, 3));
                setNextEnabled(false);
                return;
        }
    }

    /**
     * Both steps disable Next before leaving, so the page comes back with Next off until an option
     * 2 choice enables it. Step 0 stops the music and opens index 0 when soundAdjustLevel is 0,
     * and otherwise opens index 1. Step 1 returns to index 2, the step 0 page.
     */
    public final void onPrevClicked() {
        int i = this.step;
        DallaLinActivity dallaLinActivity = this.activity;
        switch (i) {
            case 0:
                setNextEnabled(false);
                if (Application.coreService.batteryInfo.soundAdjustLevel == 0) {
                    dallaLinActivity.stopTestMusic();
                    dallaLinActivity.selectPage(0);
                    return;
                }
                dallaLinActivity.selectPage(1);
                return;
            default:
                setNextEnabled(false);
                dallaLinActivity.selectPage(2);
                return;
        }
    }

    /**
     * Both steps style option 1 the same way: true gives the sound icon, the checked state and the
     * selected style.
     */
    public final void setOption1Selected(boolean z) {
        switch (this.step) {
            case 0:
                this.option1Radio.setImageResource(z ? DrawableIds.sound : DrawableIds.sound_unselect);
                this.option1Radio.setChecked(z);
                updateOptionStyle(this.option1Radio.getImageView(), this.option1Radio.getTextView(), z);
                return;
            default:
                this.option1Radio.setImageResource(z ? DrawableIds.sound : DrawableIds.sound_unselect);
                this.option1Radio.setChecked(z);
                updateOptionStyle(this.option1Radio.getImageView(), this.option1Radio.getTextView(), z);
                return;
        }
    }

    /**
     * Counterpart of setOption1Selected for the option 2 radio.
     */
    public final void setOption2Selected(boolean z) {
        switch (this.step) {
            case 0:
                this.option2Radio.setImageResource(z ? DrawableIds.sound : DrawableIds.sound_unselect);
                this.option2Radio.setChecked(z);
                updateOptionStyle(this.option2Radio.getImageView(), this.option2Radio.getTextView(), z);
                return;
            default:
                this.option2Radio.setImageResource(z ? DrawableIds.sound : DrawableIds.sound_unselect);
                this.option2Radio.setChecked(z);
                updateOptionStyle(this.option2Radio.getImageView(), this.option2Radio.getTextView(), z);
                return;
        }
    }

    /**
     * Both steps end with currentTestIndex 3 and track 3 playing. Step 0 marks option 1 and step 1
     * marks option 2, matching which radio offers track 3 on each page.
     */
    public final void selectAnswerAndNext() {
        DallaLinActivity dallaLinActivity = this.activity;
        switch (this.step) {
            case 0:
                setOption1Selected(true);
                setOption2Selected(false);
                dallaLinActivity.currentTestIndex = 3;
                dallaLinActivity.playTestMusic(3);
                return;
            default:
                setOption1Selected(false);
                setOption2Selected(true);
                dallaLinActivity.playTestMusic(3);
                dallaLinActivity.currentTestIndex = 3;
                return;
        }
    }

    /**
     * Both steps end on index 4 with track 4, step 0 through option 2 and step 1 through option 1.
     * Only step 0 enables Next here; in step 1, Done stays off until an option 2 tap.
     */
    public final void advanceStep() {
        DallaLinActivity dallaLinActivity = this.activity;
        switch (this.step) {
            case 0:
                setOption1Selected(false);
                setOption2Selected(true);
                dallaLinActivity.currentTestIndex = 4;
                dallaLinActivity.playTestMusic(4);
                setNextEnabled(true);
                return;
            default:
                setOption1Selected(true);
                setOption2Selected(false);
                dallaLinActivity.playTestMusic(4);
                dallaLinActivity.currentTestIndex = 4;
                return;
        }
    }

    /**
     * Selected radios get bg_select, the select text color resolved against the activity, and bold
     * style 1. Unselected radios get bg_normal, the unselect color and style 0.
     */
    public final void updateOptionStyle(ImageView imageView, TextView textView, boolean z) {
        int i;
        DallaLinActivity dallaLinActivity = this.activity;
        switch (this.step) {
            case 0:
                imageView.setBackgroundResource(z ? DrawableIds.bg_select : DrawableIds.bg_normal);
                if (z) {
                    i = ColorIds.color_text_ear_adaptation_select_sound;
                } else {
                    i = ColorIds.color_text_ear_adaptation_unselect_sound;
                }
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(dallaLinActivity, i));
                textView.setTypeface(Typeface.create(textView.getTypeface(), z ? 1 : 0));
                return;
            default:
                imageView.setBackgroundResource(z ? DrawableIds.bg_select : DrawableIds.bg_normal);
                if (z) {
                    i = ColorIds.color_text_ear_adaptation_select_sound;
                } else {
                    i = ColorIds.color_text_ear_adaptation_unselect_sound;
                }
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(dallaLinActivity, i));
                textView.setTypeface(Typeface.create(textView.getTypeface(), z ? 1 : 0));
                return;
        }
    }
}
