package app.velribex.tips;

import com.samsung.accessory.obsato.module.home.activity.HomeActivity;

/**
 * Holds the home screen for its device pager's indicator: when the pager settles on another
 * device's page the indicator starts the screen's swipe animation there, otherwise it resets the
 * screen's swipe state (app.tracker.MultiWrapper's kind 0).
 */
public final class HomeSwipeHolder {
    public final HomeActivity target;

    public HomeSwipeHolder(HomeActivity target) {
        this.target = target;
    }
}
