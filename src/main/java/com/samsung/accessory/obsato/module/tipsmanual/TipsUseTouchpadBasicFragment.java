/*
 * Touchpad tip page that pairs a four-animation switcher with four text blocks, one per gesture,
 * and colors the block of the animation currently playing. setupContent gives the switcher its
 * animation ids, builds the four texts and highlights index 0. After that, a start listener passes
 * each new animation index to onAnimationIndexChanged, which goes through updateHighlight to
 * applySpans and setContents. onStop moves the highlight back to the first block.
 */
package com.samsung.accessory.obsato.module.tipsmanual;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.samsung.accessory.obsato.Application;

import colors.ContextColorUtil;

import app.resources2.ColorIds;
import app.resources2.Raw;
import app.resources2.StringIds;

public class TipsUseTouchpadBasicFragment extends TipsVIListFragment {

    /**
     * Both colors are resolved once, from the application context, when the fragment is
     * constructed.
     */
    public final int colorSelected;
    public final int colorNormal;
    /**
     * Order matters: index 0 is single tap, 1 double tap, 2 triple tap and 3 tap and hold, the
     * same indices applySpans uses to pick the highlighted text.
     */
    public final int[] animationIds;
    /**
     * These four texts are null until setupContent runs, so updateHighlight and applySpans need
     * setupContent to have been called first.
     */
    public SpannableString singleTapText;
    public SpannableString doubleTapText;
    public SpannableString tripleTapText;
    public SpannableString touchHoldText;

    public TipsUseTouchpadBasicFragment() {
        super();
        this.colorSelected = ContextColorUtil.getColor(Application.instance, ColorIds.colorPrimary);
        this.colorNormal = ContextColorUtil.getColor(Application.instance, ColorIds.tips_contents_text_color);
        this.animationIds = new int[]{Raw.tips_tap, Raw.tips_double_tap, Raw.tips_triple_tap, Raw.tips_tap_and_hold};
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Returns the highlight to the single-tap block when the page stops.
        updateHighlight(0);
    }

    @Override
    public void setupContent(Context context, View view) {
        switcherView.setAnimationList(animationIds);
        container.removeAllViews();
        container.addView(switcherView);
        updateContentDescription(Application.instance.getString(StringIds.animation_settings_touchpad_desc));
        setTitle(StringIds.settings_touchpad);

        // Receives the index of the animation that is starting. An index outside 0 to 3 leaves all
        // four blocks in the normal color.
        // The switcher hands the index to onAnimationIndexChanged through a listener holding
        // this fragment.
        switcherView.setLottieAnimationStartListener(new TouchpadTipsStartListener(this));
        // Each block is a heading line followed by bullet lines: for example, the single-tap
        // heading, a newline, then a bullet and the play/pause string.
        singleTapText = new SpannableString(String.format("%s\n%s", getResources().getText(StringIds.tips_single_tap), bulletText(StringIds.tips_play_pause_track)));
        doubleTapText = new SpannableString(String.format("%s\n%s\n%s", getResources().getText(StringIds.tips_double_tap), bulletText(StringIds.tips_next_track), bulletText(StringIds.tips_answer_endcall)));
        tripleTapText = new SpannableString(String.format("%s\n%s", getResources().getText(StringIds.tips_triple_tap), bulletText(StringIds.tips_previous_track)));
        touchHoldText = new SpannableString(String.format("%s\n%s\n%s", getResources().getText(StringIds.tips_touch_hold), bulletText(StringIds.tips_touch_and_hold_desc_1), bulletText(StringIds.tips_decline_call)));

        updateHighlight(0);
    }

    public final String bulletText(int resId) {
        // Prefixes a bullet character and a space, so each action line in a block reads as a list
        // item.
        return "\u2022 " + getResources().getText(resId);
    }

    /** The switcher started the animation at index. */
    public void onAnimationIndexChanged(int index) {
        updateHighlight(index);
    }

    public void updateHighlight(int index) {
        applySpans(index);
        // Blocks are joined by a blank line, and the spans set just before are carried by the
        // SpannableStrings into the builder.
        setContents(new SpannableStringBuilder()
                .append(singleTapText).append("\n\n")
                .append(doubleTapText).append("\n\n")
                .append(tripleTapText).append("\n\n")
                .append(touchHoldText));
    }

    // Colors the gesture text of the given index as selected and the others as normal
    public final void applySpans(int index) {
        singleTapText.setSpan(new ForegroundColorSpan(index == 0 ? colorSelected:colorNormal), 0, singleTapText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        doubleTapText.setSpan(new ForegroundColorSpan(index == 1 ? colorSelected:colorNormal), 0, doubleTapText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tripleTapText.setSpan(new ForegroundColorSpan(index == 2 ? colorSelected:colorNormal), 0, tripleTapText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        touchHoldText.setSpan(new ForegroundColorSpan(index == 3 ? colorSelected:colorNormal), 0, touchHoldText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
