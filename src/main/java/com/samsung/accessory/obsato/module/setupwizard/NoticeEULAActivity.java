/*
 * Supplies the shared notice screen with the licence notice: its log tag, its title and the text
 * of NoticeContent with index 1.
 */
package com.samsung.accessory.obsato.module.setupwizard;

import app.selloff.DeviceUtils;

import notice.NoticeContent;

import app.resources2.StringIds;

import app.setup.NoticeActivity;

public class NoticeEULAActivity extends NoticeActivity {

    @Override
    public final String getLogTag() {
        return "Piano_NoticeEULAActivity";
    }

    @Override
    public final String getTitleText() {
        // Devices for which usesTermsAndConditions holds on the application context show a
        // terms-and-conditions title; all others show the end-user licence agreement title.
        if (DeviceUtils.usesTermsAndConditions(DeviceUtils.appContext())) {
            return getString(StringIds.terms_and_conditions);
        } else {
            return getString(StringIds.end_user_license_agreement);
        }
    }

    @Override
    public final String getDescription() {
        return new NoticeContent(1).toString();
    }
}
