/*
 * Enlarges a child view's touch area to at least 48dp in each direction by installing a
 * TouchDelegate on its parent. It is a Runnable so it can run after layout, once the hit rectangle
 * has a real size. The optional left, right, top and bottom values cap how far each edge may grow.
 * In debuggable builds it logs the sizes before and after, with the view's resource entry name.
 */
package piano;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import logging.AppLog;
import common.CommonUtil;
import app.selloff.DeviceUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.Regex;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public final class TouchExpander implements Runnable {
    public final View parent;
    public final Integer right;
    public final View target;
    public final Integer top;
    public final Integer left;
    public final Integer bottom;

    public TouchExpander(View target, Integer left, Integer right, Integer top, Integer bottom, View view) {
        this.target = target;
        this.right = right;
        this.left = left;
        this.top = top;
        this.bottom = bottom;
        this.parent = view;
    }

    @Override
    public final void run() {
        View target = this.target;
        View view = this.parent;
        Rect rect = new Rect();
        target.getHitRect(rect);
        // A zero or negative size means the view has not been laid out, so nothing is installed.
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        int minSize = (int) CommonUtil.dpToPx(48.0F);
        boolean expanded = true;
        Rect original = new Rect(rect);
        boolean debug = TouchExpansionUtil.debug;
        if (rect.width() < minSize) {
            // Missing width is split with the smaller half on the left. At a 48px minimum, a 30px
            // width is 18 short, giving 9 on each side; 17 short gives 8 left and 9 right. A left
            // cap of 4 limits the left side to 4.
            int missingWidth = minSize - rect.width();
            int half = missingWidth / 2;
            rect.left -= TouchExpansionUtil.minOrDefault(this.left, half);
            rect.right += TouchExpansionUtil.minOrDefault(this.right, missingWidth - half);
        } else {
            // expanded ends false only when neither width nor height is below the minimum, because
            // the height branch sets it back to true.
            expanded = false;
        }
        if (rect.height() < minSize) {
            int missingHeight = minSize - rect.height();
            int half = missingHeight / 2;
            rect.top -= TouchExpansionUtil.minOrDefault(this.top, half);
            rect.bottom += TouchExpansionUtil.minOrDefault(this.bottom, missingHeight - half);
            expanded = true;
        }
        if (TouchExpansionUtil.debug) {
            int originalWidth = original.width();
            int originalHeight = original.height();
            int expandedWidth = rect.width();
            int expandedHeight = rect.height();
            String resourceName = null;
            try {
                resourceName = target.getResources().getResourceName(target.getId());
                // Keep the entry name after the last '/', ignoring trailing empty parts
                List parts = new Regex("[/]").split(resourceName, 0);
                Collection kept = EmptyList.INSTANCE;
                // Scans from the end because Kotlin's split keeps trailing empty strings: "a/b/"
                // splits into a, b and an empty string, and take keeps a and b.
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        kept = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
                String[] names = (String[]) kept.toArray(new String[0]);
                resourceName = names[names.length - 1];
            } catch (Throwable unused) {
            }
            if (resourceName == null) {
                resourceName = DeviceUtils.describeView(target);
            }
            AppLog.log("Piano_TouchExpansionUtil", "expand() : (" + originalWidth + ", " + originalHeight + ") -> (" + expandedWidth + ", " + expandedHeight + ") - " + resourceName);
        }
        if (expanded) {
            // A view holds only one TouchDelegate, so this replaces any delegate installed earlier
            // on the same parent.
            view.setTouchDelegate(new TouchDelegate(rect, target));
        }
    }
}
