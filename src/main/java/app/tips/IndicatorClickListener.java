package app.tips;

import app.ui3.PageIndicatorListener;

/**
 * The tips page indicator's listener: its previous and next buttons move the pager of the target
 * (the tips screen, see PageIndicatorClickListener).
 */
public final class IndicatorClickListener implements PageIndicatorListener {
    public final Object target;

    public IndicatorClickListener(Object target) {
        this.target = target;
    }
}
