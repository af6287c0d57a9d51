/*
 * Acts as a submenu that passes item-change notifications up to its parent menu, so a change
 * inside the submenu also refreshes the parent.
 */
package app.ui2;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class ListMenuPopup extends SubMenuBuilder {
    public ListMenuPopup(Context context, MenuBuilder menu, MenuItemImpl entry)
    {
        super(context, menu, entry);
    }

    @Override
    public final void onItemsChanged(boolean changed)
    {
        // This menu does its own handling first, and only then is the parent notified.
        super.onItemsChanged(changed);
        ((MenuBuilder) this.getParentMenu()).onItemsChanged(changed);
    }
}
