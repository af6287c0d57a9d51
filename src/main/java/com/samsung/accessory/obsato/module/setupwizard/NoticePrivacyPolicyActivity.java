/*
 * Supplies the shared notice screen with the privacy policy's log tag, title and text, taking the
 * text from PrivacyNoticeHelper for the application instance, and overrides the icon hook with a
 * privacy drawable.
 */
package com.samsung.accessory.obsato.module.setupwizard;

import com.samsung.accessory.obsato.Application;

import app.oobe.PrivacyNoticeHelper;

import app.resources2.DrawableIds;
import app.resources2.StringIds;

import app.setup.NoticeActivity;

public class NoticePrivacyPolicyActivity extends NoticeActivity {

    @Override
    public final String getLogTag() {
        return "Piano_NoticePrivacyPolicyActivity";
    }

    @Override
    public final String getTitleText() {
        return getString(StringIds.privacy_policy);
    }

    @Override
    public final String getDescription() {
        return PrivacyNoticeHelper.getPrivacyNoticeText(Application.instance);
    }

    @Override
    public final Integer getIconResId() {
        return DrawableIds.privacy_blue;
    }
}
