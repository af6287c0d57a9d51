/*
 * Run with a name and image URL pair, it picks one of two layouts for the account row from whether
 * the URL is empty. It then sets the image's size, padding and corner radius and the text's
 * padding and margins, all in dp converted by the menu item. Finally it hands the URL to Glide.
 * The pair's first value becomes the title and the second is the image URL.
 */
package com.samsung.accessory.obsato.module.settings;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import app.elsanor.AccountLog;
import app.elsanor.NamePair;
import app.elsanor.PianoHelper;
import app.resources2.DrawableIds;
import app.selloff.DeviceUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Shows the account's name and profile image in the settings screen's account row, on the UI
 * thread: the name only while signed in, the image loaded from its URL (the default profile icon
 * while loading or without one), and the row's image and text sized for either case
 * (androidx.emoji2.text.n_2's kind 6).
 */
public final class ProfileItemUpdater implements Runnable {
    public final SettingsActivity settingsActivity;
    public final CustomSaSettingsMenuItem customSaSettingsMenuItem;
    public final NamePair namePair;

    public ProfileItemUpdater(SettingsActivity settingsActivity, CustomSaSettingsMenuItem customSaSettingsMenuItem, NamePair namePair) {
        this.settingsActivity = settingsActivity;
        this.customSaSettingsMenuItem = customSaSettingsMenuItem;
        this.namePair = namePair;
    }

    @Override
    public final void run() {
        SettingsActivity settingsActivity = this.settingsActivity;
        CustomSaSettingsMenuItem customSaSettingsMenuItem = this.customSaSettingsMenuItem;
        NamePair namePair = this.namePair;
        // getClass() fails with NullPointerException if the activity is null, before any view is
        // touched.
        settingsActivity.getClass();
        // When signed out, the title is set to null so no account name stays on the row.
        customSaSettingsMenuItem.setTitleText(PianoHelper.isSignedIn2(settingsActivity) ? namePair.first : null);
        String imageUrl = namePair.second;
        AccountLog.logInfo("CustomSaSettingsMenuItem", "setProfileImage Url: " + imageUrl);
        // TextUtils.isEmpty is true for both null and "", so either one takes the default-icon
        // layout.
        boolean empty = TextUtils.isEmpty(imageUrl);
        CardView cardView = customSaSettingsMenuItem.imageContainer;
        View textContainer = customSaSettingsMenuItem.textContainer;
        ImageView imageView = customSaSettingsMenuItem.imageView;
        if (empty) {
            // The icon is 48 dp square with no padding; the card's 24 dp radius is half that
            // width, so the icon is clipped to a circle.
            int dpToPx = customSaSettingsMenuItem.dpToPx(48.0);
            imageView.getLayoutParams().height = dpToPx;
            imageView.getLayoutParams().width = dpToPx;
            imageView.setPadding(customSaSettingsMenuItem.dpToPx(0.0), customSaSettingsMenuItem.dpToPx(0.0), customSaSettingsMenuItem.dpToPx(0.0), customSaSettingsMenuItem.dpToPx(0.0));
            // Gravity 16 is Gravity.CENTER_VERTICAL.
            cardView.setForegroundGravity(16);
            cardView.setRadius((float) customSaSettingsMenuItem.dpToPx(24.0));
            // The end padding grows with the image: 80 dp here, and 115 dp for the 83 dp photo
            // below.
            textContainer.setPaddingRelative(customSaSettingsMenuItem.dpToPx(24.0), customSaSettingsMenuItem.dpToPx(17.0), customSaSettingsMenuItem.dpToPx(80.0), customSaSettingsMenuItem.dpToPx(17.0));
            View marginView = customSaSettingsMenuItem.textContainer;
            int left = customSaSettingsMenuItem.dpToPx(0.0);
            int top = customSaSettingsMenuItem.dpToPx(0.0);
            int right = customSaSettingsMenuItem.dpToPx(0.0);
            int bottom = customSaSettingsMenuItem.dpToPx(0.0);
            ((ViewGroup.MarginLayoutParams) marginView.getLayoutParams()).setMargins(left, top, right, bottom);
        } else {
            // The photo is 83 dp square with 1.5 dp padding on each side; the 41.5 dp radius is
            // half of 83, which keeps the photo round.
            int dpToPx = customSaSettingsMenuItem.dpToPx(83.0);
            imageView.getLayoutParams().height = dpToPx;
            imageView.getLayoutParams().width = dpToPx;
            imageView.setPadding(customSaSettingsMenuItem.dpToPx(1.5), customSaSettingsMenuItem.dpToPx(1.5), customSaSettingsMenuItem.dpToPx(1.5), customSaSettingsMenuItem.dpToPx(1.5));
            cardView.setRadius((float) customSaSettingsMenuItem.dpToPx(41.5));
            textContainer.setPaddingRelative(customSaSettingsMenuItem.dpToPx(24.0), customSaSettingsMenuItem.dpToPx(17.0), customSaSettingsMenuItem.dpToPx(115.0), customSaSettingsMenuItem.dpToPx(17.0));
            // Text taller than 94 dp centers the image (gravity 16) and clears the text's margins.
            // Shorter text aligns the image to the top (48 is Gravity.TOP) and pushes the text
            // down.
            if (textContainer.getHeight() > customSaSettingsMenuItem.dpToPx(94.0)) {
                imageView.setForegroundGravity(16);
                View marginView = customSaSettingsMenuItem.textContainer;
                int left = customSaSettingsMenuItem.dpToPx(0.0);
                int top = customSaSettingsMenuItem.dpToPx(0.0);
                int right = customSaSettingsMenuItem.dpToPx(0.0);
                int bottom = customSaSettingsMenuItem.dpToPx(0.0);
                ((ViewGroup.MarginLayoutParams) marginView.getLayoutParams()).setMargins(left, top, right, bottom);
            } else {
                imageView.setForegroundGravity(48);
                // Without the adjusted margin, the text gets a fixed 13 dp top margin.
                if (!DeviceUtils.useAdjustedMargin()) {
                    View marginView = customSaSettingsMenuItem.textContainer;
                    int left = customSaSettingsMenuItem.dpToPx(0.0);
                    int top = customSaSettingsMenuItem.dpToPx(13.0);
                    int right = customSaSettingsMenuItem.dpToPx(0.0);
                    int bottom = customSaSettingsMenuItem.dpToPx(0.0);
                    ((ViewGroup.MarginLayoutParams) marginView.getLayoutParams()).setMargins(left, top, right, bottom);
                } else {
                    View marginView = customSaSettingsMenuItem.textContainer;
                    int left = customSaSettingsMenuItem.dpToPx(0.0);
                    // The top margin fills the gap up to 94 dp but is never under 13 dp. If dpToPx
                    // doubles its input, 94 dp is 188 px and 13 dp is 26 px. Text 150 px high
                    // gives max(38, 26) = 38 px, and text 180 px high gives max(8, 26) = 26 px.
                    // Before the first layout, getHeight() is 0, which gives the full 94 dp.
                    int top = Math.max(customSaSettingsMenuItem.dpToPx(94.0) - textContainer.getHeight(), customSaSettingsMenuItem.dpToPx(13.0));
                    int right = customSaSettingsMenuItem.dpToPx(0.0);
                    int bottom = customSaSettingsMenuItem.dpToPx(0.0);
                    ((ViewGroup.MarginLayoutParams) marginView.getLayoutParams()).setMargins(left, top, right, bottom);
                }
            }
        }
        // A Drawable request for imageUrl, with the default profile icon as its placeholder and
        // error image and the round crop applied, loaded into the image view; Glide adds the
        // scaling of the view's scale type.
        Glide.with(settingsActivity)
                .load(imageUrl)
                .placeholder(DrawableIds.ic_samsung_account_profile_default)
                .error(DrawableIds.ic_samsung_account_profile_default)
                .transform(new CircleCrop())
                .into(imageView);
    }
}
