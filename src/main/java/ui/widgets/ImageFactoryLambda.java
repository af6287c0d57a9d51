/*
 * Acts as a one-argument callback with two behaviours chosen by kind. Kind 0 is a view factory:
 * given a Context, it builds an ImageView, applies the image widget's content description, color
 * filter, tint and boolean through CommonUtil.updateImageView, and returns the view. Any other
 * kind ignores its input, calls refresh on the ImageRefresher held in expanded, and returns null.
 */
package ui.widgets;

import android.content.Context;
import android.widget.ImageView;

import app.glance.template.ImageWidget;
import kotlin.jvm.internal.Lambda;

import common.CommonUtil;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.ColorFilter;

import refresh.ImageRefresher;

public final class ImageFactoryLambda extends Lambda implements Function1 {
    public final boolean content;
    public final Object expanded;
    public final Object first;
    public final int kind;
    public final Object second;

    /**
     * What expanded, first and second hold depends on kind. For kind 0 they must be an
     * ImageWidget, a ColorFilter and an Integer; for other kinds, expanded must be an
     * ImageRefresher.
     */
    public ImageFactoryLambda(Object expanded, Object first, Object second, boolean content, int kind) {
        super(1);
        this.kind = kind;
        this.expanded = expanded;
        this.first = first;
        this.second = second;
        this.content = content;
    }

    @Override
    public final Object invoke(Object input) {
        ImageView imageView;
        int i = this.kind;
        Object expandedValue = this.expanded;
        switch (i) {
            case 0:
                Context context = (Context) input;
                imageView = new ImageView(context);
                // A new ImageView has no drawable yet, so null is what updateImageView receives
                // here. first must be a ColorFilter and second an Integer, or the casts throw.
                CommonUtil.updateImageView(imageView, imageView.getDrawable(), ((ImageWidget) expandedValue).contentDescription, (ColorFilter) this.first, (Integer) this.second, this.content);
                break;
            default:
                ((ImageRefresher) expandedValue).refresh();
                imageView = null;
                break;
        }
        return imageView;
    }
}
