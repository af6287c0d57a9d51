package app.ui2;

import android.content.Context;

import menu.MenuEntry;
import menu.NestedMenu;

public final class ListMenuPopup extends NestedMenu {
    public ListMenuPopup(Context context, ParentMenu menu, MenuEntry entry)
    {
        super(context, menu, entry);
    }

    @Override
    public final void itemsChanged(boolean changed)
    {
        super.itemsChanged(changed);
        // Propagates every change to the parent menu as well, so both menus refresh together.
        this.parentMenu.itemsChanged(changed);
    }
}
