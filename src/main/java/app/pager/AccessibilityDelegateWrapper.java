/*
 * Gives accessibility behaviour to several widget types through one delegate class, with `kind`
 * choosing the widget and `target` holding it. For a ViewPager, the delegate reports whether the
 * pager can scroll and which page it is on, and it performs the scroll actions by changing the
 * current page. For a toggle group it reports a button's position, for the checkable button and
 * menu item it reports check state, and for kind 4 it exposes and performs a dismiss action. Every
 * method first lets the base or the wrapped platform delegate do its default work, then adds
 * kind-specific details.
 */
package app.pager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.ViewPager;

import app.accessibility.AccessibilityDelegateBase;
import app.accessibility.nodeinfo.AccessibilityActionCompat;
import app.accessibility.nodeinfo.CollectionItemInfoCompat;
import app.accessibility.nodeinfo.NodeInfoCompat;
import app.snackbar.SnackbarCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class AccessibilityDelegateWrapper extends AccessibilityDelegateBase {
    // 0: ViewPager, 1: MaterialButtonToggleGroup, 2: CheckableImageButton,
    // 3: NavigationMenuItemView, 4: dismissable view
    public final int kind;
    public final Object target;

    public AccessibilityDelegateWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        boolean scrollable;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName(ViewPager.class.getName());
                PagerAdapter pagerAdapter = ((ViewPager) target).F;
                // The pager counts as scrollable only when an adapter exists with at least two
                // pages. With no adapter or only one page, nothing can scroll.
                if (pagerAdapter == null || pagerAdapter.getCount() <= 1) {
                    scrollable = false;
                } else {
                    scrollable = true;
                }
                accessibilityEvent.setScrollable(scrollable);
                // Event type 4096 is TYPE_VIEW_SCROLLED. For such events the item count and the
                // from and to indices are filled in. From and to get the same value, so the event
                // covers a single page.
                if (accessibilityEvent.getEventType() == 4096) {
                    ViewPager viewPager = (ViewPager) target;
                    PagerAdapter pagerAdapter2 = viewPager.F;
                    if (pagerAdapter2 != null) {
                        accessibilityEvent.setItemCount(pagerAdapter2.getCount());
                        accessibilityEvent.setFromIndex(viewPager.G);
                        accessibilityEvent.setToIndex(viewPager.G);
                        return;
                    }
                    // With no adapter, the scroll event carries no item count or indices.
                    return;
                }
                return;
            case 2:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setChecked(((CheckableImageButton) target).isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        int kind = this.kind;
        Object target = this.target;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.node;
        View.AccessibilityDelegate accessibilityDelegate = delegate;
        switch (kind) {
            case 0:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                nodeInfoCompat.setClassName(ViewPager.class.getName());
                PagerAdapter pagerAdapter = ((ViewPager) target).F;
                nodeInfoCompat.setScrollable(pagerAdapter != null && pagerAdapter.getCount() > 1);
                ViewPager viewPager = (ViewPager) target;
                // The checks are made separately, so a middle page gets both actions: 4096 is
                // scroll forward and 8192 is scroll backward. The first page gets only forward and
                // the last page gets only backward.
                if (viewPager.canScrollHorizontally(1)) {
                    nodeInfoCompat.addStandardAction(4096);
                }
                if (viewPager.canScrollHorizontally(-1)) {
                    nodeInfoCompat.addStandardAction(8192);
                    return;
                }
                return;
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) target;
                int groupConstant = MaterialButtonToggleGroup.L;
                materialButtonToggleGroup.getClass();
                // Position among the counted buttons, or -1 when the view is not found
                int index = -1;
                // The position counts only MaterialButton children that pass the group's `d` check
                // and that come before the view. For example, with children [accepted button,
                // plain view, rejected button, the view], the view gets position 1.
                if (view instanceof MaterialButton) {
                    int visibleIndex = 0;
                    for (int childIndex = 0; childIndex < materialButtonToggleGroup.getChildCount(); childIndex++) {
                        if (materialButtonToggleGroup.getChildAt(childIndex) == view) {
                            nodeInfoCompat.setCollectionItemInfo(CollectionItemInfoCompat.a(false, 0, 1, visibleIndex, 1, ((MaterialButton) view).isChecked()));
                            return;
                        }
                        if ((materialButtonToggleGroup.getChildAt(childIndex) instanceof MaterialButton) && materialButtonToggleGroup.d(childIndex)) {
                            visibleIndex++;
                        }
                    }
                }
                // This call is reached only when the view was not found among the children or is
                // not a MaterialButton, and it reports position -1.
                nodeInfoCompat.setCollectionItemInfo(CollectionItemInfoCompat.a(false, 0, 1, index, 1, ((MaterialButton) view).isChecked()));
                return;
            case 2:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) target;
                accessibilityNodeInfo.setCheckable(checkableImageButton.G);
                accessibilityNodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            case 3:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setCheckable(((NavigationMenuItemView) target).b0);
                return;
            case 4:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // 1048576 is ACTION_DISMISS. Together with the dismissable flag, it lets an
                // accessibility service offer dismissal, which performAccessibilityAction handles
                // for this kind.
                nodeInfoCompat.addStandardAction(1048576);
                accessibilityNodeInfo.setDismissable(true);
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                nodeInfoCompat.addAction(AccessibilityActionCompat.e);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The base class gets the first chance. Only actions it does not handle fall
                // through to paging, and each paging step moves one page. On the last page a
                // forward request finds canScrollHorizontally(1) false and returns false,
                // reporting the action as unhandled.
                if (!super.performAccessibilityAction(view, action, bundle)) {
                    if (action != 4096) {
                        if (action == 8192 && ((ViewPager) target).canScrollHorizontally(-1)) {
                            ViewPager viewPager = (ViewPager) target;
                            viewPager.setCurrentItem(viewPager.G - 1);
                            return true;
                        }
                    } else {
                        if (((ViewPager) target).canScrollHorizontally(1)) {
                            ViewPager viewPager2 = (ViewPager) target;
                            viewPager2.setCurrentItem(viewPager2.G + 1);
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            case 4:
                // The dismiss action is handled here and never reaches the base class. Every other
                // action goes to the base class.
                if (action == 1048576) {
                    ((SnackbarCallback) target).dismiss(3);
                    return true;
                }
                return super.performAccessibilityAction(view, action, bundle);
            default:
                // Kinds 1, 2 and 3 and any other values add no custom actions, so the base class
                // handles them.
                return super.performAccessibilityAction(view, action, bundle);
        }
    }
}
