package app.mainmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.p_2;
import androidx.fragment.app.z_2;

import app.core.MultiTypeHolder;
import common.LogUtil;
import app.legal.ClickDispatcher;
import logging.AppLog;
import app.menu.AmbientCallsItemBinder;
import app.menu.FitTestItemBinder;
import app.menu.InEarDetectItemBinder;
import app.menu.ItemBinder;
import app.menu.LabsItemBinder;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import intents.IntentFilterUtil;
import gaming.GamingModeSupport;

import com.samsung.accessory.obsato.Application;

import java.util.Locale;

public class MainMenuFragment extends z_2 {

    public View rootView;
    /**
     * Starts empty, so loops over it do nothing until H replaces it. The same instances receive
     * both the bind and the clear calls.
     */
    public ItemBinder[] menuItems = new ItemBinder[0];

    @Override
    public final void H(Bundle bundle) {
        super.H(bundle);
        menuItems = new ItemBinder[]{
                new MultiTypeHolder(this),
                new FitTestItemBinder(0, this),
                new p_2(this),
                new AmbientCallsItemBinder(0, this),
                new FitTestItemBinder(1, this),
                new InEarDetectItemBinder(0, this),
                new InEarDetectItemBinder(1, this),
                new LabsItemBinder(this),
                new AmbientCallsItemBinder(1, this),
        };
    }

    @Override
    public final View I(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(Layout2.main_menu_contents, viewGroup, false);
        this.rootView = inflate;
        // rootView is set first so each binder binds against the inflated layout.
        inflate.findViewById(ViewIds.layout_item_hearing_enhancement).setOnClickListener(new ClickDispatcher(6, this));
        for (ItemBinder itemBinder : this.menuItems) {
            itemBinder.bind(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public final void N() {
        d0 = true;
    }

    @Override
    public final void P() {
        AppLog.log("Piano_SettingsMainMenuFragment", "onResume");
        d0 = true;
        View view = this.rootView;
        boolean isCjkLocale = DeviceUtils.isCjkLocale();
        String str = "\u3001 ";
        // Separator rule: an English locale uses " , ", a non-English CJK locale uses "、 ", and
        // every other locale uses a spaced bullet. The hearing text is the sound-balance title,
        // then the separator, then the one-earbud noise-controls title.
        String str4 = isCjkLocale ? "\u3001 " : "  \u2022  ";
        boolean isEnglish = Locale.getDefault().getLanguage().equals("en");
        String str2 = " , ";
        String str3 = isEnglish ? " , " : str4;
        String str6 = "";
        StringBuilder sb = new StringBuilder("");
        StringBuilder sb2 = LogUtil.builderWith(IntentFilterUtil.appendString(Application.instance, StringIds.advanced_sound_balance, sb), str3);
        String hearingDescription = IntentFilterUtil.appendString(Application.instance, StringIds.noise_controls_with_one_earbud_title, sb2);
        ((TextView) view.findViewById(ViewIds.text_description_hearing_enhancement)).setText(hearingDescription);
        View view2 = this.rootView;
        // Separator between the lab feature titles depends on the locale
        if (!DeviceUtils.isCjkLocale()) {
            str = "  \u2022  ";
        }
        if (!Locale.getDefault().getLanguage().equals("en")) {
            str2 = str;
        }
        // Only supported features are listed, and a separator is added only after a non-empty
        // prefix. For example, with game mode unsupported and both audio features supported, an
        // English locale gives the clear-call title, " , ", then the hearing title. With nothing
        // supported, the text is empty.
        if (GamingModeSupport.isSupported()) {
            StringBuilder sb3 = new StringBuilder("");
            str6 = IntentFilterUtil.appendString(Application.instance, StringIds.settings_game_mode_title, sb3);
        }
        if (FeatureChecker.isSupported(AudioFeature.EXTRA_CLEAR_CALL_SOUND)) {
            if (str6.length() > 0) {
                str6 = str6.concat(str2);
            }
            StringBuilder sb4 = LogUtil.builderOf(str6);
            str6 = IntentFilterUtil.appendString(Application.instance, StringIds.labs_extra_clear_call_sound_title, sb4);
        }
        if (FeatureChecker.isSupported(AudioFeature.EXTRA_HEARING_ENHANCEMENT_LV5)) {
            if (str6.length() > 0) {
                str6 = str6.concat(str2);
            }
            StringBuilder sb5 = LogUtil.builderOf(str6);
            str6 = IntentFilterUtil.appendString(Application.instance, StringIds.advanced_hearing_enhancements, sb5);
        }
        ((TextView) view2.findViewById(ViewIds.text_description_labs)).setText(str6);
        // Each binder's clear runs only after both description texts have been set.
        for (ItemBinder itemBinder : this.menuItems) {
            itemBinder.clear();
        }
    }

    @Override
    public final void S() {
        d0 = true;
    }
}
