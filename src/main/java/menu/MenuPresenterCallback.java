package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a menu opens and when its panel is dismissed.
 */
public interface MenuPresenterCallback {
    void dismissMenuPanel(MenuBuilder menuBuilder, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuBuilder menuBuilder);
}
