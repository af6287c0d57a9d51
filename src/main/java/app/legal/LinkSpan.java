/*
 * Makes a clickable text link whose click action and drawing depend on the kind given at
 * construction, and casts the host to the activity type that kind expects. Kind 0 opens the fit
 * test screen from the enhancement ambient volume screen. Kind 1 opens the phone's call settings
 * at the caller name readout entry from a notification detail screen. Any other kind opens a
 * detail screen for the sound effect screen's playing app package. Only kinds 1 and 2 change how
 * the link text is drawn.
 */
package app.legal;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutmenu.EnhancementAmbientVolumeActivity;
import com.samsung.accessory.obsato.module.mainmenu.FitTestActivity;
import com.samsung.accessory.obsato.module.notification.NotificationDetailActivity;
import com.samsung.accessory.obsato.module.soundeffect.BrimeRenDetailActivity;
import com.samsung.accessory.obsato.module.soundeffect.SoundEffectActivity;

import app.resources2.ColorIds;

public final class LinkSpan extends ClickableSpan {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity host;

    public LinkSpan(androidx.appcompat.app.AppCompatActivity screenHost, int i) {
        this.kind = i;
        this.host = screenHost;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    Log.d("Piano_EnhancementAmbientVolumeActivity", "clickableSpan");
                    // For kind 0 the host has to be an EnhancementAmbientVolumeActivity, or this
                    // cast throws ClassCastException on click.
                    Context context = (EnhancementAmbientVolumeActivity) this.host;
                    Intent intent = new Intent(context.getApplicationContext(), FitTestActivity.class);
                    // An existing fit test screen in the task is reused and the activities above it are finished.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    return;
                }
            case 1:
                {
                    Context context = ((NotificationDetailActivity) this.host).activity;
                    // If no app handles the call settings action, startActivity throws
                    // (ActivityNotFoundException, for example). The catch keeps the click from
                    // crashing the screen and only prints the stack trace.
                    try {
                        Intent intent = new Intent("com.samsung.android.app.telephonyui.action.OPEN_CALL_SETTINGS");
                        intent.putExtra("root_key", "READ_CALLER_NAME_ALOUD");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            default:
                {
                    Intent intent = new Intent(Application.instance, BrimeRenDetailActivity.class);
                    SoundEffectActivity soundEffectActivity = (SoundEffectActivity) this.host;
                    // The playing app package is sent under the routine_id extra key, so the
                    // detail screen has to read that key.
                    intent.putExtra("routine_id", soundEffectActivity.playingAppPackage);
                    soundEffectActivity.startActivity(intent);
                    return;
                }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 1:
                super.updateDrawState(textPaint);
                // The ARGB int -7829368 is 0xFF888888, an opaque grey, and it replaces the default
                // link colour; the underline set by the super call stays.
                textPaint.setColor(-7829368);
                return;
            case 2:
                super.updateDrawState(textPaint);
                // Kind 2 takes the theme's primary colour from the sound effect screen and sets
                // the underline again.
                textPaint.setColor(((SoundEffectActivity) this.host).getColor(ColorIds.color_primary));
                textPaint.setUnderlineText(true);
                return;
            default:
                // Kind 0 and any unknown kind keep the default ClickableSpan look.
                super.updateDrawState(textPaint);
                return;
        }
    }
}
