/*
 * Base screen for simple notices. Subclasses supply a title, a description, a log tag and an
 * optional icon. onCreate fills a shared layout with these values, and the toolbar's up button is
 * routed to back navigation.
 */
package app.setup;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.resources2.Layout2;
import app.resources2.ViewIds;
import app.setup.base.OrientationActivity;

import logging.AppLog;

public abstract class NoticeActivity extends OrientationActivity {
    public abstract String getDescription();
    public abstract String getLogTag();

    /**
     * The default null means no icon, so the image view is left as the layout defines it.
     */
    public Integer getIconResId() {
        return null;
    }

    public abstract String getTitleText();

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation behaves like the back key, and returning true marks it as handled.
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppLog.log(getLogTag(), "onCreate()");
        super.onCreate(bundle);
        // The theme is applied before setContentView so that the inflated layout uses it. The
        // style is looked up by name at runtime.
        if (getIntent().getBooleanExtra("extra.app_theme", false)) {
            setTheme(getResources().getIdentifier("AppTheme.NoActionBar", "style", getPackageName()));
        }
        setContentView(Layout2.activity_notice);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        // The toolbar was set as the action bar on the line above, which is why
        // getSupportActionBar can be used directly.
        getSupportActionBar().setTitle(getTitleText());
        if (getIconResId() != null) {
            ImageView imageView = (ImageView) findViewById(ViewIds.image_view);
            // getIconResId is called twice, so a subclass should return the same value each time.
            // A visibility of 0 is View.VISIBLE.
            imageView.setImageResource(getIconResId());
            imageView.setVisibility(0);
        }
        ((TextView) findViewById(ViewIds.text_title)).setText(getTitleText());
        ((TextView) findViewById(ViewIds.text_description)).setText(getDescription());
    }
}
