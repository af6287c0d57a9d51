package com.samsung.accessory.obsato.module.tipsmanual;

import app.ui3.LottieStartListener;

/**
 * The touchpad tips page's listener on its animation switcher: the switcher tells the page the
 * index of each animation as it starts playing (anim.AnimationListener calls the fragment's
 * onAnimationIndexChanged). delegates.Dispatcher's kind 0.
 */
public final class TouchpadTipsStartListener implements LottieStartListener {
    public final TipsUseTouchpadBasicFragment fragment;

    public TouchpadTipsStartListener(TipsUseTouchpadBasicFragment fragment) {
        this.fragment = fragment;
    }
}
