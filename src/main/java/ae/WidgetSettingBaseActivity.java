/*
 * Runs the configuration screen for a home-screen app widget. onCreate reads the widget id from
 * the launching intent, loads its stored WidgetSettings into widgetInfo, sets every control from
 * those values and then attaches the listeners. WidgetUtil.isUi7() chooses between two layouts.
 * One shows the older transparency and dark-mode rows with a view-based preview. The other shows a
 * phone-theme option, a background switch, a shape picker and a Compose preview drawn by
 * renderPreviewContainer and renderWidgetPreview. widgetInfo is the working copy:
 * saveWidgetSettings persists it and updates the widget, and onBackPressed compares it with the
 * stored copy before leaving.
 */
package ae;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.z0_2;

import androidx.compose.foundation.layout.BoxKt;
import boxlayout.GlancePreviewLambda;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.appwidget.WidgetBudsControllerProvider;

import app.bluetooth2.WallpaperColorManager;

import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;

import composable.MeasureBlock;

import app.glance.theme.WidgetThemes;

import app.ui3.DialogButtonListener;

import screen.AgeUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.elsanor.PianoHelper;

import logging.AppLog;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import platform.MultiWindowUtil;

import ae.WidgetSettingPreviewContent;

import com.samsung.accessory.obsato.R;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.PreviewContentLambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;
import runtime.WidgetPreviewLambda;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;

import widget2.WidgetUtil;

import app.selloff.DeviceUtils;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import common.CommonUtil;

import widget.update.WidgetPreferences;
import widget.update.WidgetSettings;
import widget.update.WidgetSize;

import app.glance.template.ColorWidgetStyle;
import app.glance.template.WidgetUtils;

import java.util.Locale;

/**
 * Base screen for a widget's settings; subclasses supply prepareContent. Most fields are views
 * found in onCreate and shared with the listener objects built there, so they are public.
 */
public abstract class WidgetSettingBaseActivity extends androidx.appcompat.app.AppCompatActivity {

    private static final String TAG = "Piano_WidgetSettingBaseActivity";
    /**
     * Alpha for the background-related rows: 0.4 when the background is off or a row is dimmed,
     * 1.0 when it is fully active.
     */
    private static final float BACKGROUND_OFF_ALPHA = 0.4f;
    private static final float BACKGROUND_ON_ALPHA = 1.0f;
    /**
     * Clip shape for the Compose preview box, built once in the static block below and used by
     * renderPreviewContainer.
     */
    public static final RoundedCornerShape previewCornerRadii;
    public FrameLayout previewContainer;
    public RadioGroup backgroundColorGroup;
    public RadioButton whiteRadio;
    public RadioButton blackRadio;
    public LinearLayout transparencyLayoutUi6;
    public View transparencyDivider;
    public TextView alphaText;
    public SeslSeekBar alphaSeekBar;
    public Switch backgroundSwitch;
    public FrameLayout transparencyLayoutUi7;
    public SeslSeekBar alphaSeekBarUi7;
    public FrameLayout darkModeLayoutUi6;
    public LinearLayout darkModeLayout;
    public SwitchCompat darkModeSwitch;
    public TextView darkModeText;
    public TextView cancelButton;
    public View backgroundSwitchLayout;
    /**
     * Store bound to the buds-controller provider class; it loads settings in onCreate,
     * onBackPressed and saveWidgetSettings, and writes them only in saveWidgetSettings.
     */
    public WidgetPreferences widgetStore;
    /**
     * Working copy of the widget's settings, loaded in onCreate; edits go here and reach storage
     * only through saveWidgetSettings.
     */
    public WidgetSettings widgetInfo;
    /**
     * Id of the widget being configured, read from the intent extras in onCreate; it keys every
     * load, save and options lookup.
     */
    public int appWidgetId;
    public Locale locale;
    static {
        // The same corner size is used for all four corners, so the preview is clipped evenly on
        // every side.
        CornerSize corner = CornerSizeKt.CornerSize(20);
        previewCornerRadii = new RoundedCornerShape(corner, corner, corner, corner);
    }
    /**
     * Null-tolerant enable toggle, needed because the shape views and some radios stay null on
     * layouts that lack them.
     */
    public static void setEnabledIfNotNull(View shapeView, boolean set) {
        if (shapeView != null) {
            shapeView.setEnabled(set);
        }
    }
    /**
     * The five shape views and their container stay null unless the UI7 layout is shown for a 2x2
     * widget; every use checks for null.
     */
    public View defaultShape = null;
    public View rightLeaf = null;
    public View leftLeaf = null;
    public View rightSpeechBalloon = null;
    public View leftSpeechBalloon = null;
    public View shapeContainer = null;
    public RadioButton phoneSettingRadio;
    public View phoneSettingDivider;
    public TextView okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, or every lookup returns
        // null.
        setContentView(R.layout.activity_widget_setting);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Configuration configuration = this.getResources().getConfiguration();
        // Full screen only on a small screen in landscape outside multi-window. For example, a
        // 360dp-wide phone turned sideways goes full screen, while a 600dp tablet or a
        // split-screen window keeps its status bar.
        if (!isInMultiWindowMode() && configuration.smallestScreenWidthDp < 420
                && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Fade animations replace the default activity transition for this screen.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        WallpaperColorManager.instance.scheduleUpdate(this);
        previewContainer = findViewById(R.id.view_widget_preview);
        backgroundColorGroup = findViewById(R.id.radio_group_widget_background_color_type);
        phoneSettingRadio = findViewById(R.id.radio_widget_setting_background_color_phone_setting_ui7);
        phoneSettingDivider = findViewById(R.id.divider_color_phone_setting_ui7);
        whiteRadio = findViewById(R.id.radio_widget_setting_background_color_white);
        blackRadio = findViewById(R.id.radio_widget_setting_background_color_black);
        transparencyDivider = findViewById(R.id.divider_transparency_ui6);
        transparencyLayoutUi6 = findViewById(R.id.transparency_ui6);
        alphaText = findViewById(R.id.text_widget_background_alpha);
        alphaSeekBar = findViewById(R.id.seekbar_widget_background_alpha);
        transparencyLayoutUi7 = findViewById(R.id.transparency_ui7);
        alphaSeekBarUi7 = findViewById(R.id.seekbar_widget_background_alpha_ui7);
        darkModeLayoutUi6 = findViewById(R.id.dark_mode_ui6);
        darkModeLayout = findViewById(R.id.layout_widget_base_dark_mode);
        darkModeSwitch = findViewById(R.id.switch_widget_base_dark_mode);
        darkModeText = findViewById(R.id.text_widget_dark_mode);
        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.btn_ok);
        // Without extras appWidgetId keeps its field default; with extras but no id key it becomes
        // AppWidgetManager.INVALID_APPWIDGET_ID.
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            this.appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        widgetStore = new WidgetPreferences(this, WidgetBudsControllerProvider.class);
        // Settings must be loaded before the controls below are set from them.
        this.widgetInfo = widgetStore.loadSettings(this.appWidgetId);
        alphaSeekBar.setMode(8);
        alphaSeekBarUi7.setMode(8);
        locale = DeviceUtils.getLocale();
        // The UI6 rows (divider, transparency, dark mode) and the UI7 rows (phone-setting radio
        // and divider, UI7 transparency) are mutually exclusive: each isUi7 check shows one set
        // and hides the other.
        transparencyDivider.setVisibility(
                WidgetUtil.isUi7() ? View.GONE : View.VISIBLE);
        transparencyLayoutUi6.setVisibility(
                WidgetUtil.isUi7() ? View.GONE : View.VISIBLE);
        darkModeLayoutUi6.setVisibility(
                WidgetUtil.isUi7() ? View.GONE : View.VISIBLE);
        phoneSettingRadio.setVisibility(
                WidgetUtil.isUi7() ? View.VISIBLE : View.GONE);
        phoneSettingDivider.setVisibility(
                WidgetUtil.isUi7() ? View.VISIBLE : View.GONE);
        transparencyLayoutUi7.setVisibility(
                WidgetUtil.isUi7() ? View.VISIBLE : View.GONE);
        // On UI7 the two colour radios are relabelled with the light and dark strings.
        if (WidgetUtil.isUi7()) {
            whiteRadio.setText(R.string.widget_background_color_light);
            blackRadio.setText(R.string.widget_background_color_dark);
        }
        // Radio choice: on UI7 a widget that matches the phone theme selects the phone-setting
        // radio; otherwise a stored color of 10 selects white and any other value selects black.
        if (WidgetUtil.isUi7() && widgetInfo.matchPhoneTheme) {
            phoneSettingRadio.setChecked(true);
        } else if (widgetInfo.color == 10) {
            whiteRadio.setChecked(true);
            blackRadio.setChecked(false);
        } else {
            whiteRadio.setChecked(false);
            blackRadio.setChecked(true);
        }
        // Formats the alpha as a percentage with the device locale; for example alpha 70 gives
        // "70%".
        String alphaText = String.format(locale, "%d%%",
                widgetInfo.alpha);
        this.alphaText.setText(alphaText);
        // The label is fixed to the measured width of "100%", the widest value, so it does not
        // change size as the seek bar moves.
        this.alphaText.setWidth((int) Math.ceil(this.alphaText.getPaint().measureText("100%")));
        // The two seek bars use different scales. The UI6 bar shows alpha/10, so 70 gives 7. The
        // UI7 bar shows (alpha-50)/25 with integer division, so 100 gives 2, 75 gives 1, and both
        // 50 and 70 give 0.
        alphaSeekBar.setProgress(widgetInfo.alpha / 10);
        alphaSeekBarUi7.setProgress((widgetInfo.alpha - 50) / 25);
        darkModeSwitch.setChecked(widgetInfo.darkMode);
        // On UI6, while the system is in dark mode, the colour radios are disabled whenever the
        // widget follows dark mode.
        if (!WidgetUtil.isUi7()) {
            getApplicationContext();
            if (WidgetUtil.isDarkMode()) {
                whiteRadio.setEnabled(!widgetInfo.darkMode);
                blackRadio.setEnabled(!widgetInfo.darkMode);
            }
        }
        MultiWindowUtil.isVersionSupported(Application.instance, 110000);
        darkModeLayout.setVisibility(View.VISIBLE);
        darkModeText.setText(getApplicationContext().getString(R.string.widget_match_with_dark_mode));
        // Night mode is read from the system configuration, not the activity's, so the status-bar
        // icons follow the device-wide setting.
        final int nightModeFlags = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags != Configuration.UI_MODE_NIGHT_YES) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Listeners are attached only after the initial checked, progress and text values are set,
        // so loading the stored state does not trigger them.
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        alphaSeekBarUi7.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        backgroundColorGroup.setOnCheckedChangeListener(new SettingsRadioListener(this));
        // Up to API 34, when the dark-mode switch is on and the system is in night mode, both
        // radios are dimmed. widgetInfo.darkMode is true here because the switch was checked from
        // it, so white gets 0.4 and black also gets 0.4.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (darkModeSwitch.isChecked()) {
                getApplicationContext();
                if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                    whiteRadio.setAlpha(widgetInfo.darkMode ? BACKGROUND_OFF_ALPHA : BACKGROUND_ON_ALPHA);
                    blackRadio.setAlpha(!widgetInfo.darkMode ? BACKGROUND_ON_ALPHA : BACKGROUND_OFF_ALPHA);
                }
            }
        }
        // Click codes 6, 7 and 8 give the dark-mode row, cancel and OK each their own action in
        // SettingsClickListener.
        darkModeLayout.setOnClickListener(new SettingsClickListener(this, 6));
        darkModeSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));
        cancelButton.setOnClickListener(new SettingsClickListener(this, 7));
        okButton.setOnClickListener(new SettingsClickListener(this, 8));
        // Side margins centre the content column. The margin is half of the converted screen width
        // minus AgeUtils' maximum content width. For example, 1080 px of screen and 900 px of
        // content give 90 px on each side.
        Configuration appConfiguration = Application.instance.getResources().getConfiguration();
        int screenWidthDp = appConfiguration.screenWidthDp;
        int contentWidthPx = AgeUtils.getMaxWidth(appConfiguration);
        int marginPx = (int) ((CommonUtil.dpToPx(screenWidthDp) - contentWidthPx) / 2.0F);
        AppLog.log("Piano_UiUtil", "getResponsiveWidthMargin() screenWidthDp : " + screenWidthDp + ", marginPx : " + marginPx);
        ViewGroup.LayoutParams leftMarginParams = findViewById(R.id.view_margin_left).getLayoutParams();
        ViewGroup.LayoutParams rightMarginParams = findViewById(R.id.view_margin_right).getLayoutParams();
        leftMarginParams.width = marginPx;
        rightMarginParams.width = marginPx;
        findViewById(R.id.view_margin_left).setLayoutParams(leftMarginParams);
        findViewById(R.id.view_margin_right).setLayoutParams(rightMarginParams);
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // In landscape, on devices that support cutouts, content extends into the short-edge
        // cutout area with a matching background colour. Any failure is printed and the screen
        // carries on without it.
        if (MultiWindowUtil.isCutoutSupported() && isLandscape) {
            try {
                Window window = getWindow();
                com.samsung.android.view.SemDisplayCutoutKt.semSetDisplayCutoutBackgroundColor(window.getDecorView(), getColor(R.color.widget_setting_background_color));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Status and navigation bars take the settings background colour so they blend with the
        // screen.
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.widget_setting_background_color));
        this.getWindow().setNavigationBarColor(getResources().getColor(R.color.widget_setting_background_color));
        // Outside night mode, dark status-bar and navigation-bar icons are requested so they stay
        // visible on the light background.
        if (!WidgetUtils.isNightMode(getApplicationContext())) {
            this.getWindow().getDecorView().setSystemUiVisibility(0x80000000 | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // The UI7 path swaps the view-based preview for the Compose preview and builds the shape
        // picker, the background switch and its row.
        if (WidgetUtil.isUi7()) {
            ((FrameLayout) findViewById(R.id.layout_widget_base_preview_container)).setVisibility(View.GONE);
            ((FrameLayout) findViewById(R.id.layout_glance_widget_base_preview_container)).setVisibility(View.VISIBLE);
            View shapeContainer = findViewById(R.id.background_shape_container);
            if (shapeContainer != null) {
                this.shapeContainer = shapeContainer;
                // The shape picker is shown only for a 2x2 widget; see isTwoByTwoWidget.
                if (!isTwoByTwoWidget()) {
                    if (this.shapeContainer != null) {
                        this.shapeContainer.setVisibility(View.GONE);
                    }
                } else {
                    if (this.shapeContainer != null) {
                        this.shapeContainer.setVisibility(View.VISIBLE);
                    }
                    // The five shape views are looked up in a nested chain. Drawables and click
                    // listeners are set only once all five have been found, and each shape gets
                    // its own click code from 0 to 4.
                    View defaultShape = findViewById(R.id.shape_default);
                    if (defaultShape != null) {
                        this.defaultShape = defaultShape;
                        View rightLeaf = findViewById(R.id.right_leaf);
                        if (rightLeaf != null) {
                            this.rightLeaf = rightLeaf;
                            View leftLeaf = findViewById(R.id.left_leaf);
                            if (leftLeaf != null) {
                                this.leftLeaf = leftLeaf;
                                View rightSpeechBalloon = findViewById(R.id.right_speech_balloon);
                                if (rightSpeechBalloon != null) {
                                    this.rightSpeechBalloon = rightSpeechBalloon;
                                    View leftSpeechBalloon = findViewById(R.id.left_speech_balloon);
                                    if (leftSpeechBalloon != null) {
                                        this.leftSpeechBalloon = leftSpeechBalloon;
                                        if (this.defaultShape != null) {
                                            final ImageView shapePreview = this.defaultShape.findViewById(R.id.bg_shape);
                                            if (shapePreview != null) {
                                                shapePreview.setImageDrawable(getResources().getDrawable(R.drawable.sec_widget_shape_default));
                                            }
                                        }
                                        if (this.defaultShape != null) {
                                            this.defaultShape.setOnClickListener(new SettingsClickListener(this, 0));
                                        }
                                        if (this.rightLeaf != null) {
                                            final ImageView shapePreview = rightLeaf.findViewById(R.id.bg_shape);
                                            if (shapePreview != null) {
                                                shapePreview.setImageDrawable(getResources().getDrawable(R.drawable.sec_widget_shape_right_leaf));
                                            }
                                        }
                                        if (this.rightLeaf != null) {
                                            this.rightLeaf.setOnClickListener(new SettingsClickListener(this, 1));
                                        }
                                        if (this.leftLeaf != null) {
                                            final ImageView shapePreview = this.leftLeaf.findViewById(R.id.bg_shape);
                                            if (shapePreview != null) {
                                                shapePreview.setImageDrawable(getResources().getDrawable(R.drawable.sec_widget_shape_left_leaf));
                                            }
                                        }
                                        if (this.leftLeaf != null) {
                                            this.leftLeaf.setOnClickListener(new SettingsClickListener(this, 2));
                                        }
                                        if (this.rightSpeechBalloon != null) {
                                            final ImageView shapePreview = this.rightSpeechBalloon.findViewById(R.id.bg_shape);
                                            if (shapePreview != null) {
                                                shapePreview.setImageDrawable(getResources().getDrawable(R.drawable.sec_widget_shape_right_speech_balloon));
                                            }
                                        }
                                        if (this.rightSpeechBalloon != null) {
                                            this.rightSpeechBalloon.setOnClickListener(new SettingsClickListener(this, 3));
                                        }
                                        if (this.leftSpeechBalloon != null) {
                                            final ImageView shapePreview = this.leftSpeechBalloon.findViewById(R.id.bg_shape);
                                            if (shapePreview != null) {
                                                shapePreview.setImageDrawable(getResources().getDrawable(R.drawable.sec_widget_shape_left_speech_balloon));
                                            }
                                        }
                                        if (this.leftSpeechBalloon != null) {
                                            this.leftSpeechBalloon.setOnClickListener(new SettingsClickListener(this, 4));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Marks the stored shape, or hides the container if the widget is not 2x2.
            this.updateShapeSelection();
            // The background switch is found and given its listener before setBackgroundEnabled,
            // which calls setChecked on it and dims or enables the dependent rows from the stored
            // value.
            backgroundSwitch = findViewById(R.id.background_on_off_switch);
            backgroundSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));
            this.setBackgroundEnabled(widgetInfo.background);
            View backgroundOnOffLayout = findViewById(R.id.background_on_off);
            if (backgroundOnOffLayout != null) {
                this.backgroundSwitchLayout = backgroundOnOffLayout;
                // Click code 5 lets a tap anywhere on the background row act on the switch.
                backgroundOnOffLayout.setOnClickListener(new SettingsClickListener(this, 5));
                this.backgroundSwitchLayout.setVisibility(View.VISIBLE);
            }
            // Draws the Compose preview once now that every control reflects widgetInfo.
            this.refreshGlancePreview();
        } else {
            ((FrameLayout) findViewById(R.id.layout_widget_base_preview_container)).setVisibility(View.VISIBLE);
            ((FrameLayout) findViewById(R.id.layout_glance_widget_base_preview_container)).setVisibility(View.GONE);
        }
    }

    /**
     * The cancel/save toolbar menu appears only in landscape. In portrait the menu is left empty,
     * and the on-screen cancel and OK buttons serve instead.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clearing first keeps items from piling up across repeated calls.
        menu.clear();
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getMenuInflater().inflate(R.menu.menu_widget_settings_toolbar, menu);
        }
        return true;
    }

    /**
     * Toolbar cancel closes without saving; save goes through saveWidgetSettings, which also
     * finishes the activity.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.cancel) {
            this.finish();
            return true;
        } else if (itemId == R.id.save) {
            this.saveWidgetSettings();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Replaces the content of the Compose preview view; on a layout without that view it does
     * nothing. setBackgroundEnabled calls it after each background change.
     */
    public final void refreshGlancePreview() {
        ComposeView composeView = findViewById(R.id.glance_widget_preview);
        if (composeView != null) {
            composeView.setContent((Function2) PianoHelper.composableLambdaInstance(-770302464,
                    new GlancePreviewLambda(11, this), true));
        }
    }

    /**
     * Leaving with unsaved edits asks first. The stored copy is reloaded and compared on color,
     * alpha, darkMode and matchPhoneTheme. Any difference opens a dialog with cancel, discard and
     * save buttons; otherwise the screen closes normally.
     */
    @Override
    public final void onBackPressed() {
        Log.i(TAG, "onBackPressed()");
        WidgetSettings saveWidget = widgetStore.loadSettings(
                this.appWidgetId);
        final boolean modified;
        modified = saveWidget.color != widgetInfo.color ||
                saveWidget.alpha != widgetInfo.alpha  ||
                saveWidget.darkMode != widgetInfo.darkMode ||
                saveWidget.matchPhoneTheme != widgetInfo.matchPhoneTheme;
        if (modified) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setMessage(R.string.widget_setting_dialog_message);
            AlertDialogParams params = builder.params;
            params.negativeButtonText = params.context.getText(R.string.widget_setting_dialog_cancel);
            params.negativeButtonListener = new DialogButtonListener(2);
            builder.setNeutralButton(R.string.widget_setting_dialog_discard, new SettingsDialogListener(this, 0));
            builder.setPositiveButton(R.string.widget_setting_dialog_save, new SettingsDialogListener(this, 1));
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Any configuration change rebuilds the activity so onCreate re-evaluates full screen,
     * margins, cutout mode, menu and preview for the new configuration.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.recreate();
    }

    /**
     * Leaving the screen, for example by going home, closes it; nothing is saved on this path, so
     * pending edits in widgetInfo are lost.
     */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.i(TAG, "onUserLeaveHint()");
        this.finish();
    }

    /**
     * Persists widgetInfo, reports success to the widget host, refreshes the widget and closes.
     * Before saving, each changed setting is logged with its own event code. Code 2 covers a new
     * shape on a UI70_MEDIUM widget. Code 3 covers a theme or colour change while the background
     * is on. Code 4 covers alpha, and code 5 covers the background switch.
     */
    public final void saveWidgetSettings() {
        if (widgetInfo != null) {
            WidgetSettings saveWidget = widgetStore.loadSettings(appWidgetId);
            if (widgetInfo.widgetType == WidgetSize.UI70_MEDIUM && widgetInfo.shape != saveWidget.shape) {
                WidgetUtils.logWidgetSetting(2, widgetInfo);
            }
            if (widgetInfo.background && (widgetInfo.matchPhoneTheme != saveWidget.matchPhoneTheme
                    || widgetInfo.color != saveWidget.color)) {
                WidgetUtils.logWidgetSetting(3, widgetInfo);
            }
            if (widgetInfo.alpha != saveWidget.alpha) {
                WidgetUtils.logWidgetSetting(4, widgetInfo);
            }
            if (widgetInfo.background != saveWidget.background) {
                WidgetUtils.logWidgetSetting(5, widgetInfo);
            }
        }
        widgetStore.saveSettings(appWidgetId, widgetInfo);

        // The widget host expects RESULT_OK with the same EXTRA_APPWIDGET_ID to accept the
        // configuration.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, resultValue);
        int widgetId = appWidgetId;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        AppLog.log("Piano_WidgetSettingBudsControllerActivity", "updateWidget");
        // The provider decides how to refresh: through its Compose-based update when it uses
        // Glance, otherwise by pushing freshly built RemoteViews to AppWidgetManager.
        if (new WidgetBudsControllerProvider().shouldUseGlance()) {
            WidgetBaseProvider widgetProvider = new WidgetBudsControllerProvider();
            Context baseContext = this.getBaseContext();
            widgetProvider.updateGlanceAppWidget2(baseContext, appWidgetManager, widgetId);
        } else {
            appWidgetManager.updateAppWidget(widgetId,
                    new WidgetBudsControllerProvider().createRemoteViews(widgetId, this, null));
        }
        finish();
    }

    /**
     * True only for a 2x2 widget on a device that supports shapes. The host's span options become
     * a size code; only a row span of 2 with a column span of 2 yields 8. Missing options count as
     * 16 and return false. A missing span key reads as 0, which also gives false.
     */
    public final boolean isTwoByTwoWidget() {
        if (DeviceUtils.isShapeSupported()) {
            Bundle options = AppWidgetManager.getInstance(this).getAppWidgetOptions(appWidgetId);
            int spanNumber;
            if (options == null) {
                spanNumber = 16;
            } else {
                int columnSpan = options.getInt("semAppWidgetColumnSpan");
                int rowSpan = options.getInt("semAppWidgetRowSpan");
                if (rowSpan == 1) {
                    if (columnSpan == 1) {
                        spanNumber = 1;
                    } else if (columnSpan == 2) {
                        spanNumber = 2;
                    } else if (columnSpan == 4) {
                        spanNumber = 4;
                    } else {
                        spanNumber = 0;
                    }
                } else if (rowSpan == 2) {
                    if (columnSpan == 2) {
                        spanNumber = 8;
                    } else if (columnSpan == 4) {
                        spanNumber = 16;
                    } else {
                        spanNumber = 0;
                    }
                } else if (rowSpan == 4) {
                    if (columnSpan == 4) {
                        spanNumber = 32;
                    } else if (columnSpan == 6 && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        spanNumber = 64;
                    } else {
                        spanNumber = 0;
                    }
                } else if (rowSpan == 6) {
                    if (columnSpan == 4 && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        spanNumber = 64;
                    } else {
                        spanNumber = 0;
                    }
                } else {
                    spanNumber = 0;
                }

            }
            // 8 stands for a 2x2 span
            return spanNumber == 8;
        }
        return false;
    }

    public abstract void prepareContent();

    /**
     * Composes the actual widget preview. It builds the widget style from the stored shape and the
     * theme from WidgetThemes.forSettings, and wraps WidgetSettingPreviewContent as the composable
     * body.
     */
    public final void renderWidgetPreview(WidgetSettings widgetInfo, Composer $composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startRestartGroup(2014051680);
        int widgetId = widgetInfo.widgetId;
        ColorWidgetStyle widgetStyle = new ColorWidgetStyle(widgetInfo.getShapeStyle());
        Context baseContext = this.getBaseContext();
        com.bumptech.glide.d_2.h(widgetId, 16, "Preview", widgetStyle,
                WidgetThemes.forSettings(baseContext, widgetInfo, WidgetBudsControllerProvider.class),
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 1268363308, true, new WidgetSettingPreviewContent(this, widgetInfo)),
                composerImpl, 1573248, 32);
        // If the restart scope survives, it is given a lambda carrying the same widgetInfo and
        // flags, so this function can be recomposed on its own later.
        ScopeUpdateScope $this$updateScope = composerImpl.endRestartGroup();
        if ($this$updateScope != null) {
            $this$updateScope.updateScope(new WidgetPreviewLambda(this, widgetInfo, $changed, 3));
        }

    }

    /**
     * The groups opened here must close in reverse order: the inner group, the content group, the
     * node (endNode()), then the two layout groups, and finally the restart group. An unbalanced
     * start and end pair corrupts the composition.
     */
    public static final void renderPreviewContainer(WidgetSettingBaseActivity $this, Composer $composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startRestartGroup(-564555161);
        // The box fills its space through the modifier and is clipped to previewCornerRadii; its
        // content is centred.
        Modifier modifier$iv = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.c_2.b(),
                WidgetSettingBaseActivity.previewCornerRadii);

        Alignment alignment$iv = Alignment.Companion.getCenter();
        composerImpl.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicy$iv = BoxKt.rememberBoxMeasurePolicy(alignment$iv, false, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int compositeKeyHash$iv$iv$iv = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap$iv$iv$iv = composerImpl.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> factory$iv$iv$iv$iv = ComposeUiNode.Companion.getConstructor();
        MeasureBlock materializedModifier$iv$iv$iv = androidx.compose.ui.layout.a_2.f(modifier$iv);
        // Nodes can only be emitted through a real Applier; otherwise invalidApplier reports the
        // error and nothing is emitted.
        if (!(composerImpl.getApplier() instanceof Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        } else {
            composerImpl.startReusableNode();
            // A new node is created on first composition; on recomposition the existing node is
            // reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory$iv$iv$iv$iv);
            } else {
                composerImpl.useNode();
            }

            com.bumptech.glide.c_2.r0(composerImpl, measurePolicy$iv, ComposeUiNode.Companion.getSetMeasurePolicy());
            com.bumptech.glide.c_2.r0(composerImpl, localMap$iv$iv$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, kotlin.Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is remembered and reapplied to the node only on insert or
            // when it has changed, which avoids redundant node updates.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash$iv$iv$iv)) {
                composerImpl.updateRememberedValue(compositeKeyHash$iv$iv$iv);
                composerImpl.apply(compositeKeyHash$iv$iv$iv, setCompositeKeyHash);
            }
            materializedModifier$iv$iv$iv.invoke(new PreviewContentLambda(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            WidgetSettings widgetInfo = $this.widgetInfo;
            composerImpl.startReplaceableGroup(1444683533);
            // With no settings loaded, the box is emitted empty instead of failing.
            if (widgetInfo != null) {
                $this.renderWidgetPreview(widgetInfo, composerImpl, 72);
            }
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();

            ScopeUpdateScope endScope = composerImpl.endRestartGroup();
            if (endScope != null) {
                endScope.updateScope(new z0_2($changed, 5, $this));
            }
        }
    }

    /**
     * Sets the background switch and makes the colour radios, UI7 transparency row and shape
     * picker match it: on gives full alpha and enabled controls, off gives 0.4 alpha and disabled
     * controls. setChecked fires the switch listener only when the state actually changes. The
     * preview is refreshed at the end.
     */
    public final void setBackgroundEnabled(boolean enabled) {
        backgroundSwitch.setChecked(enabled);
        final float alpha;
        alpha = enabled ? BACKGROUND_ON_ALPHA : BACKGROUND_OFF_ALPHA;
        if (backgroundColorGroup != null) {
            backgroundColorGroup.setAlpha(alpha);
        }
        if (transparencyLayoutUi7 != null) {
            transparencyLayoutUi7.setAlpha(alpha);
        }
        if (shapeContainer != null) {
            this.shapeContainer.setAlpha(alpha);
        }
        setEnabledIfNotNull(phoneSettingRadio, enabled);
        setEnabledIfNotNull(whiteRadio, enabled);
        setEnabledIfNotNull(blackRadio, enabled);
        setEnabledIfNotNull(alphaSeekBarUi7, enabled);
        setEnabledIfNotNull(defaultShape, enabled);
        setEnabledIfNotNull(rightLeaf, enabled);
        setEnabledIfNotNull(leftLeaf, enabled);
        setEnabledIfNotNull(rightSpeechBalloon, enabled);
        setEnabledIfNotNull(leftSpeechBalloon, enabled);
        this.refreshGlancePreview();

    }

    /**
     * Marks one shape tile. Selected tiles get the selected-colour tint and a visible check mark;
     * unselected tiles have the tint cleared and the check hidden. A null tile, or a tile missing
     * either child view, is skipped.
     */
    public final void setShapeSelected(View shapeContainer, boolean selected) {
        int colorId = R.color.sec_widget_glance_settings_bg_shape_selected_color;
        int selectedColor = getResources().getColor(colorId);
        if (selected) {
            if (shapeContainer != null) {
                final ImageView shapePreview = shapeContainer.findViewById(R.id.bg_shape);
                if (shapePreview != null) {
                    shapePreview.setColorFilter(selectedColor);
                }
            }
            if (shapeContainer != null) {
                final ImageView check = shapeContainer.findViewById(R.id.check);
                if (check != null) {
                    check.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (shapeContainer != null) {
                final ImageView shapePreview = shapeContainer.findViewById(R.id.bg_shape);
                if (shapePreview != null) {
                    shapePreview.clearColorFilter();
                }
            }
            if (shapeContainer != null) {
                final ImageView check = shapeContainer.findViewById(R.id.check);
                if (check != null) {
                    check.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Refreshes the shape picker from widgetInfo.shape. Values map as 0 to default, 1 to left
     * leaf, 2 to right leaf, 3 to left balloon and 4 to right balloon. Exactly one tile is marked
     * for those values; any other value leaves all five unmarked. For non-2x2 widgets the
     * container is hidden.
     */
    public final void updateShapeSelection() {
        if (!this.isTwoByTwoWidget()) {
            if (this.shapeContainer != null) {
                this.shapeContainer.setVisibility(View.GONE);
            }
        } else {
            this.setShapeSelected(this.defaultShape, this.widgetInfo.shape == 0);
            this.setShapeSelected(this.rightLeaf, this.widgetInfo.shape == 2);
            this.setShapeSelected(this.leftLeaf, this.widgetInfo.shape == 1);
            this.setShapeSelected(this.rightSpeechBalloon, this.widgetInfo.shape == 4);
            this.setShapeSelected(this.leftSpeechBalloon, this.widgetInfo.shape == 3);
        }
    }

}
