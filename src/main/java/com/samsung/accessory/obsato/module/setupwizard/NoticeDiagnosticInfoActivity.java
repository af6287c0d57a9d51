/*
 * Fills the shared notice screen for diagnostic-information reporting with its log tag, its title
 * string and a description rendered by NoticeContent with index 0.
 */
package com.samsung.accessory.obsato.module.setupwizard;

import notice.NoticeContent;

import app.resources2.StringIds;

import app.setup.NoticeActivity;

public class NoticeDiagnosticInfoActivity extends NoticeActivity {

    @Override
    public final String getLogTag() {
        return "Piano_NoticeDiagnosticInfoActivity";
    }

    @Override
    public final String getTitleText() {
        return getString(StringIds.report_diagnostic_info);
    }

    @Override
    public final String getDescription() {
        return new NoticeContent(0).toString();
    }
}
