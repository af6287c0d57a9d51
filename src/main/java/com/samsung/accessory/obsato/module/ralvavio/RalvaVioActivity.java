/*
 * Drives the earbud fit-test screen as a small state machine held in mCurrentState: 0 asks the
 * user to insert the earbuds, 1 runs the test, 2 shows the per-ear result, and 3 lets the user
 * pick a sound mode. showState redraws the shared views for whichever state it is given, and the
 * click, dialog and timeout helpers change mCurrentState before calling it again. During a test,
 * sound playback, audio focus, a delayed timeout step and a running flag sent to the earbuds are
 * all started together. onPause, onDestroy and resetTest each undo part of that. State and mode
 * messages go to the earbuds through Application.coreService, and status broadcasts from it arrive
 * at mStateReceiver.
 */
package com.samsung.accessory.obsato.module.ralvavio;


import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import common.LogUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.obsato.Application;

import app.receiver.ActionReceiver;
import app.receiver.AlertDialogBuilder;

import app.galteto.message.SingleValueMsg;

import colors.ContextColorUtil;
import app.drawable.DrawableLoader;

import compat.PreviewFlags;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import app.resources2.Raw;
import app.resources2.StringIds;
import app.resources2.Layout2;

import app.piano.dispatch.AudioFocusHandler;

import app.selloff.DeviceUtils;

import common.CommonUtil;

import logging.AppLog;

import debug.DebugLog;

import app.setup.base.ConnectionActivity;

import app.ralvavio.RalvaVioClickListener;
import app.ralvavio.RalvaVioDialogListener;
import app.ralvavio.RalvaVioPromptListener;
import app.ralvavio.ModeButtonListener;

public class RalvaVioActivity extends ConnectionActivity {

    public static final int INITIAL_STATE = 0;

    /**
     * Holds 0 to 3 as handled by showState; states 1 and 2 make back and up navigation show a
     * confirmation dialog instead of leaving.
     */
    public int mCurrentState = INITIAL_STATE;
    /**
     * Recorded only when audio focus is granted in startTestSound: 0 for the test clip, any other
     * value for the result clip.
     */
    public int mSoundIndex;
    public LottieAnimationView mAnimationView;
    public LinearLayout mFitResultLayout;
    public TextView mDescriptionText;
    public MediaPlayer mMediaPlayer;
    public AudioManager mAudioManager;

    public final Handler mHandler = new Handler();

    /**
     * Carries the delayed test step, so it can be cleared on its own without touching mHandler.
     */
    public final Handler mDelayHandler = new Handler();

    /**
     * The same instance is passed to both the focus request and abandonAudioFocus, which is how
     * the platform matches the two calls.
     */
    public final AudioFocusHandler mAudioFocusChangeListener = new AudioFocusHandler(1, this);

    /**
     * Registered at the end of onCreate and unregistered in onDestroy, so it is live for the whole
     * lifetime of the activity.
     */
    public final ActionReceiver mStateReceiver = new ActionReceiver(22, this);

    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", null, null, null);
        LogUtil.logValue(new StringBuilder("onSupportNavigateUp  currentState : "), mCurrentState, "Piano_RalvaVioActivity");
        // Returning false here keeps the screen open while the dialog decides whether to stop the
        // test.
        if (mCurrentState == 1 || mCurrentState == 2) {
            showBackDialog();
            return false;
        }
        this.finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onBackPressed() {
        LogUtil.logValue(new StringBuilder("onBackPressed  currentState : "), mCurrentState, "Piano_RalvaVioActivity");
        if (mCurrentState == 1 || mCurrentState == 2) {
            showBackDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Piano_RalvaVioActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        // The three view fields below must be found before showState runs, because every state
        // branch writes to them.
        setContentView(Layout2.activity_ear_adaptation);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        mCurrentState = INITIAL_STATE;
        // A true aeqFitting flag skips straight to the mode-picking state 3. For example, a false
        // flag leaves state 0.
        if (Application.coreService.earbudsInfo.aeqFitting) {
            mCurrentState = 3;
        }
        mAnimationView = findViewById(ViewIds.layout_vi_animation);
        mFitResultLayout = findViewById(ViewIds.layout_ear_fit_result);
        mDescriptionText = findViewById(ViewIds.text_ear_adaptation_contents1);

        // Only state 0 or 3 can be shown here, and neither plays sound, so mAudioManager is not
        // needed until it is set below.
        showState(mCurrentState);

        TextView oneLineButton = findViewById(ViewIds.text_button_1_line);
        oneLineButton.setOnClickListener(new RalvaVioClickListener(this, 0));

        View twoLineButton = findViewById(ViewIds.button_2_line_layout);
        twoLineButton.setOnClickListener(new RalvaVioClickListener(this, 1));

        mAudioManager = (AudioManager) Application.instance.getSystemService(Context.AUDIO_SERVICE);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ADAPTIVE_EQ_STATUS");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService" + ".ACTION_MSG_ID_STATUS_UPDATED");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService" + ".ACTION_DEVICE_DISCONNECTED");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService" + ".ACTION_MSG_ID_CALL_STATE");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService" + ".ACTION_MSG_ID_SCO_STATE_UPDATED");
        // Watches the core service for status, fit results, disconnects and call or SCO changes,
        // which can arrive while a test is running.
        PreviewFlags.registerReceiver(this, mStateReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops any pending timeout step before the flag and sound are torn down, so it cannot
        // fire against a destroyed screen.
        mDelayHandler.removeCallbacksAndMessages(null);
        sendFitTestState(false);
        stopTestSound();
        unregisterReceiver(mStateReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        // Audio stops whenever the screen leaves the foreground, but the test state and any
        // pending timeout are left as they are.
        stopTestSound();
        super.onPause();
    }

    public final void showBackDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.params.message = Application.instance.getString(StringIds.back_button_dialog_desc);
        dialog.setNegativeButton(Application.instance.getString(StringIds.back), new RalvaVioDialogListener(this, 1));
        dialog.setPositiveButton(Application.instance.getString(StringIds.stop_test_button), new RalvaVioDialogListener(this, 2));
        dialog.show();
    }

    public final void sendFitTestState(boolean value) {
        LogUtil.logValue("sendFitTestSppMessage : ", value, "Piano_RalvaVioActivity");
        // Encodes the flag as one byte: true sends 1 and false sends 0.
        Application.coreService.sendMessage(new SingleValueMsg((byte) -99, value ? (byte) 1 : (byte) 0));
    }

    public final void startTestSound(int idx) {
        // When other music is playing, a non-zero index is skipped if no player exists yet. Index
        // 0, the test clip, still asks for focus.
        if (mAudioManager.isMusicActive() && idx > 0 && mMediaPlayer == null) {
            AppLog.log("Piano_RalvaVioActivity", "isMusicActive : " + mAudioManager.isMusicActive() + ", mMediaPlayer: " + mMediaPlayer);
            return;
        }
        AppLog.log("Piano_RalvaVioActivity", "startTestSound");
        int ret = DeviceUtils.requestAudioFocus(mAudioManager, mAudioFocusChangeListener, 2);
        DebugLog.logValue("startTestSound - result :", ret, "Piano_RalvaVioActivity");
        // Only a result of 1 from the focus request starts playback; any other result leaves the
        // player and mSoundIndex untouched.
        if (ret == 1) {
            mSoundIndex = idx;
            // An existing player is reused whatever idx is, so the clip only changes after
            // stopTestSound has released and nulled it.
            if (mMediaPlayer == null) {
                int resId = Raw.ear_adaptation_result;
                if (idx == 0) {
                    resId = Raw.ear_adaptation_test;
                }
                mMediaPlayer = MediaPlayer.create(this, resId);
            }
            // The completion listener is set after start on every call, replacing any earlier one.
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new RalvaVioPromptListener(this));
        }
    }

    public final void stopTestSound() {
        // Focus is given up even when no player exists, so this can be called repeatedly from
        // onPause and onDestroy.
        mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            // Clearing the reference lets the next startTestSound create a fresh player with the
            // clip for its index.
            mMediaPlayer = null;
        }
    }

    public final void showState(int state) {
        switch (state) {
            case 0:
                mFitResultLayout.setVisibility(View.INVISIBLE);
                mAnimationView.setVisibility(View.VISIBLE);
                showTitle(0, false);
                String initDesc = LogUtil.builderWith(getString(StringIds.ear_adaptation_ready_desc), " ")
                        .append(getString(StringIds.put_your_earbuds_in_to_start)).toString();
                mDescriptionText.setText(initDesc);
                showLinkText(0, false);
                showCompareLayout(false);
                showTwoLineButton(false);
                TextView initLayout = findViewById(ViewIds.text_button_1_line);
                styleButton(StringIds.check_how_to_tap_start, initLayout, true);
                // Every state but the running test clears the keep-screen-on flag.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 1:
                mFitResultLayout.setVisibility(View.INVISIBLE);
                mAnimationView.setVisibility(View.VISIBLE);
                showTitle(StringIds.ear_adaptation_processing_title, true);
                mDescriptionText.setText(StringIds.keep_your_earbuds_in);
                showLinkText(0, false);
                showCompareLayout(false);
                showTwoLineButton(false);
                TextView inspectLayout = findViewById(ViewIds.text_button_1_line);
                styleButton(StringIds.ear_adaptation_test_stop, inspectLayout, false);
                // Plays the test clip and marks the test running on the earbuds. The posted step
                // fires after 5000 ms unless onDestroy or resetTest removes it first.
                startTestSound(0);
                sendFitTestState(true);
                // FitCheckTimeout receives this activity and runs on the main thread once the 5000
                // ms delay has passed.
                mDelayHandler.postDelayed(new FitCheckTimeout(this), 5000);
                // keep the screen on while the test runs
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 2:
                mAnimationView.setVisibility(View.INVISIBLE);
                mFitResultLayout.setVisibility(View.VISIBLE);
                // A value of 1 counts as a good fit for each side, and any other value counts as
                // poor. That choice sets the icon tint, the text colour and the label for each
                // ear.
                boolean isLeftGood = Application.coreService.earbudsInfo.fitResultLeft == 1;
                boolean isRightGood = Application.coreService.earbudsInfo.fitResultRight == 1;
                ImageView leftEarImage = findViewById(ViewIds.image_fit_test_left);
                Context context = getApplicationContext();
                int colorId = isLeftGood ? ColorIds.fit_test_text_normal_color : ColorIds.fit_test_text_loose_color;
                leftEarImage.setColorFilter(ContextColorUtil.getColor(context, colorId));
                ImageView rightEarImage = findViewById(ViewIds.image_fit_test_right);
                Context context2 = getApplicationContext();
                int colorId2 = isRightGood ? ColorIds.fit_test_text_normal_color : ColorIds.fit_test_text_loose_color;
                rightEarImage.setColorFilter(ContextColorUtil.getColor(context2, colorId2));
                TextView leftResultTextView = findViewById(ViewIds.text_fit_test_left_result);
                TextView rightResultTextView = findViewById(ViewIds.text_fit_test_right_result);
                Context context3 = getApplicationContext();
                int colorId3 = isLeftGood ? ColorIds.fit_test_text_normal_color : ColorIds.fit_test_text_loose_color;
                leftResultTextView.setTextColor(ContextColorUtil.getColor(context3, colorId3));
                Context context4 = getApplicationContext();
                int colorId4 = isRightGood ? ColorIds.fit_test_text_normal_color : ColorIds.fit_test_text_loose_color;
                rightResultTextView.setTextColor(ContextColorUtil.getColor(context4, colorId4));
                leftResultTextView.setText(isLeftGood ? StringIds.good_fit : StringIds.poor_fit);
                rightResultTextView.setText(isRightGood ? StringIds.good_fit : StringIds.poor_fit);
                showTitle(StringIds.ear_adaptation_poor_fit_title, true);
                String text = "";
                // Three of the four combinations pick a message. When both ears are good the
                // description is left as an empty string.
                if (isLeftGood) {
                    if (!isRightGood) {
                        text = getString(StringIds.ear_adaptation_poor_fit_left_good_right_poor);
                    }
                } else if (isRightGood) {
                    text = getString(StringIds.ear_adaptation_poor_fit_left_poor_right_good);
                } else {
                    text = getString(StringIds.ear_adaptation_poor_fit_left_poor_right_poor);
                }
                mDescriptionText.setText(text);
                showLinkText(StringIds.fit_test_link, true);
                showCompareLayout(false);
                showTwoLineButton(true);
                // The result state is the only one that shows the second button; it gets the
                // primary style while the single-line button is greyed.
                TextView scanAgainLayout = findViewById(ViewIds.text_button_2_line);
                styleButton(StringIds.button_test_again, scanAgainLayout, true);
                TextView textViewLogsTextView = findViewById(ViewIds.text_button_1_line);
                styleButton(StringIds.ear_adaptation_test_skip, textViewLogsTextView, false);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 3:
                mAnimationView.setVisibility(View.VISIBLE);
                mFitResultLayout.setVisibility(View.INVISIBLE);
                showTitle(StringIds.ear_adaptation_compare_title, true);
                mDescriptionText.setText(StringIds.ear_adaptation_compare_desc);
                showLinkText(0, false);
                showCompareLayout(true);
                showTwoLineButton(false);
                TextView testAgainLayout = findViewById(ViewIds.text_button_1_line);
                styleButton(StringIds.button_test_again, testAgainLayout, true);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
        }
    }

    public final void showCompareLayout(boolean z) {
        // 0 and 8 are View.VISIBLE and View.GONE, so the hidden layout takes no space.
        findViewById(ViewIds.layout_compare).setVisibility(z ? 0 : 8);
        if (z) {
            int mode = Application.coreService.earbudsInfo.ralvaVioMode;
            // Mode 0 checks the standard option and 1 checks the customized one; any other value
            // leaves both radios unchecked and both styled as unselected.
            boolean isStandardSelected = mode == 0;
            boolean isCustomizedSelected = mode == 1;
            RadioButton standardRadio = findViewById(ViewIds.radio_button_standard);
            RadioButton customizedRadio = findViewById(ViewIds.radio_button_customized);
            standardRadio.setChecked(isStandardSelected);
            customizedRadio.setChecked(isCustomizedSelected);
            ImageView standardImage = findViewById(ViewIds.image_standard);
            TextView standardText = findViewById(ViewIds.text_standard);
            updateOptionStyle(standardImage, standardText, isStandardSelected);
            // Each listener receives both radios so it can switch the pair together; the last
            // argument tells them apart, 0 for standard and 1 for customized.
            findViewById(ViewIds.button_standard).setOnClickListener(new ModeButtonListener(this, standardRadio, customizedRadio, 0));
            ImageView customizedImage = findViewById(ViewIds.image_customized);
            TextView customizedText = findViewById(ViewIds.text_customized);
            updateOptionStyle(customizedImage, customizedText, isCustomizedSelected);
            findViewById(ViewIds.button_customized).setOnClickListener(new ModeButtonListener(this, standardRadio, customizedRadio, 1));
        }
    }

    public final void updateOptionStyle(ImageView imageView, TextView textView, boolean isSelected) {
        imageView.setImageResource(isSelected ? DrawableIds.sound : DrawableIds.sound_unselect);
        imageView.setBackgroundResource(isSelected ? DrawableIds.bg_select : DrawableIds.bg_normal);
        // Sets the background fully opaque, whichever drawable was just chosen.
        imageView.getBackground().setAlpha(255);
        Context context = getApplicationContext();
        int colorId = isSelected ? ColorIds.color_text_ear_adaptation_select_sound : ColorIds.color_text_ear_adaptation_unselect_sound;
        textView.setTextColor(ContextColorUtil.getColor(context, colorId));
    }

    public final void showLinkText(int stringId, boolean visible) {
        TextView linkTextView = findViewById(ViewIds.text_ear_adaptation_contents2);
        // stringId is read only when visible is true, which is why callers pass 0 when hiding the
        // link.
        linkTextView.setVisibility(visible ? 0 : 8);
        if (visible) {
            linkTextView.setText(stringId);
            // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG; it is added to the existing flags, so
            // this only underlines the text.
            linkTextView.setPaintFlags(8 | linkTextView.getPaintFlags());
            linkTextView.setOnClickListener(new RalvaVioClickListener(this, 2));
        }
    }

    public final void showTitle(int stringId, boolean visible) {
        TextView titleText = findViewById(ViewIds.text_ear_adaptation_title);
        // 4 is View.INVISIBLE, so a hidden title keeps its space and the layout below it does not
        // move; state 0 hides it this way.
        titleText.setVisibility(visible ? 0 : 4);
        if (visible) {
            titleText.setText(stringId);
        }
    }

    public final void showTwoLineButton(boolean visible) {
        findViewById(ViewIds.button_2_line_layout).setVisibility(visible ? 0 : 8);
    }

    public final void styleButton(int textResId, TextView textView, boolean isPrimary) {
        textView.setText(textResId);
        Context context = getApplicationContext();
        // Primary buttons get the normal text colour and shape; the others get the grey pair.
        int textColorId = isPrimary ? ColorIds.color_button_text : ColorIds.color_button_text_grey;
        textView.setTextColor(ContextColorUtil.getColor(context, textColorId));
        Context context2 = getApplicationContext();
        int bgDrawableId = isPrimary ? DrawableIds.button_shape : DrawableIds.button_shape_grey;
        textView.setBackground(DrawableLoader.load(context2, bgDrawableId));
    }

    public static void sendCommand(int command) {
        // The int is narrowed to a byte, so only values from -128 to 127 arrive unchanged; the
        // callers here pass 0, 1 and 4.
        Application.coreService.sendMessage(new SingleValueMsg((byte) -38, (byte) command));
    }

    public static void updateSelection(RalvaVioActivity activity, RadioButton standardRadio, RadioButton customizedRadio, boolean isStandard, boolean isCustomized, boolean refreshUi) {
        standardRadio.setChecked(isStandard);
        customizedRadio.setChecked(isCustomized);

        ImageView standardImg = activity.findViewById(ViewIds.image_standard);
        TextView standardTxt = activity.findViewById(ViewIds.text_standard);
        activity.updateOptionStyle(standardImg, standardTxt, isStandard);

        ImageView customizedImg = activity.findViewById(ViewIds.image_customized);
        TextView customizedTxt = activity.findViewById(ViewIds.text_customized);
        activity.updateOptionStyle(customizedImg, customizedTxt, isCustomized);

        // A true refreshUi sends command 0 and a false one sends 1, after both radios and their
        // styles are updated.
        sendCommand(refreshUi ? 0 : 1);
    }

    public static void resetTest(RalvaVioActivity activity) {
        activity.mCurrentState = 0;
        // The state must be set before showState, which reads it. Showing state 0 does not stop a
        // playing clip; a pending delayed step is cancelled here.
        activity.mDelayHandler.removeCallbacksAndMessages(null);
        // Uses the same message as the mode commands, with value 4.
        sendCommand(4);
        activity.showState(activity.mCurrentState);
    }
}
