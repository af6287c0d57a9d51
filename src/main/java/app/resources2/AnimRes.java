package app.resources2;

import com.samsung.accessory.obsato.R;

/**
 * Holds the animation resource ids the screen transitions use. Unlike the other id classes these
 * take the numbers the resource build gives (anim ids can't keep fixed numbers there).
 * activity_fake_fade_out keeps the leaving screen fully visible while the new one fades in.
 */
public abstract class AnimRes {
    public static int activity_fade_in = R.anim.activity_fade_in;
    public static int activity_fade_out = R.anim.activity_fade_out;
    public static int activity_fake_fade_out = R.anim.activity_fake_fade_out;
}
