/*
 * A custom settings row view that inflates its own layout into itself and exposes the title,
 * sub-text and image views as public fields, which the settings activity updates directly. The
 * sub-text can be rotated by a delayed task on a main-looper handler, and callers clear that
 * handler's queue before starting it again.
 */
package com.samsung.accessory.obsato.module.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.elsanor.AccountLog;

import java.util.Arrays;
import java.util.List;

public class CustomSaSettingsMenuItem extends ConstraintLayout {
    public final Handler mainHandler;
    public final Context context;
    public int textIndex;
    public final ConstraintLayout textContainer;
    public final TextView titleText;
    public final TextView subText;
    public final CardView imageContainer;
    public final ImageView imageView;

    public CustomSaSettingsMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bound to the main looper so posted tasks run on the UI thread; updateElsaNorItem
        // clears this queue before each refresh.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.textIndex = 0;
        this.context = context;
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(Layout2.custom_sa_settings_menu_item, this, true);
        this.textContainer = (ConstraintLayout) findViewById(ViewIds.sa_text_container);
        this.titleText = (TextView) findViewById(ViewIds.sa_title_text);
        this.subText = (TextView) findViewById(ViewIds.sa_sub_text);
        this.imageContainer = (CardView) findViewById(ViewIds.sa_image_container);
        this.imageView = (ImageView) findViewById(ViewIds.sa_image_view);
    }

    /**
     * Unit 1 is density-independent pixels, and the float result is truncated: 5 dp at density 1.5
     * gives 7.5, which returns 7.
     */
    public final int dpToPx(double d) {
        return (int) TypedValue.applyDimension(1, (float) d, getResources().getDisplayMetrics());
    }

    public final void cycleSubTexts() {
        List<String> asList = Arrays.asList(context.getString(StringIds.sa_automatically_switch_buds), context.getString(StringIds.sa_find_lost_earbuds));
        // The task receives both localized strings and first runs 2000 ms later on the main
        // thread. Clearing mainHandler, as updateElsaNorItem does, drops it while it is still
        // pending.
        mainHandler.postDelayed(new SubTextCycleTask(this, asList), 2000L);
    }

    public void setTitleText(String str) {
        AccountLog.logInfo("CustomSaSettingsMenuItem", "setTitleText");
        // TextUtils.isEmpty is true for both null and "", so either input shows the account string
        // resource instead.
        if (TextUtils.isEmpty(str)) {
            str = context.getString(StringIds.samsung_account);
        }
        titleText.setText(str);
    }
}
