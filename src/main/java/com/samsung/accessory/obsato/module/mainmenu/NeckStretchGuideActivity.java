/*
 * Shows a neck-stretch guide built from four resource strings. Each entry starts with "- " and
 * entries are separated by a blank line. The fourth entry is a plural string, with both the
 * quantity and the format argument set to 10. A launch that carries any extras is treated as
 * coming from a notification and sends an event.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.Strings;
import app.resources2.ViewIds;
import app.setup.base.ConnectionActivity;
import common.CommonUtil;
import logging.AppLog;

public class NeckStretchGuideActivity extends ConnectionActivity {
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        // Returns true directly instead of calling the superclass after finishing.
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppLog.info("Piano_NeckStretchGuideActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(Layout2.activity_neck_stretch_guide);
        // Any extras at all count as a notification launch; their content is not checked.
        if (getIntent().getExtras() != null) {
            AppLog.info("Piano_NeckStretchGuideActivity", "NeckStretchGuideActivity by notification");
            CommonUtil.sendEvent2("SET151", "SET015", null, "a");
        }
        ((TextView) findViewById(ViewIds.text_neck_stretch_text)).setText(new SpannableStringBuilder().append("- " + getText(StringIds.how_to_stretch_guide_text1)).append("\n\n").append("- " + getText(StringIds.how_to_stretch_guide_text2)).append("\n\n").append("- " + getText(StringIds.how_to_stretch_guide_text3)).append("\n\n").append("- " + getResources().getQuantityString(Strings.how_to_stretch_guide_text4, 10, 10)));
        // The toolbar is found only after setContentView, because it is part of the inflated
        // layout.
        setSupportActionBar(findViewById(ViewIds.toolbar));
    }
}
