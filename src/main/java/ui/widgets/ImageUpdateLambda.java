/*
 * Holds either an image update or a refresh request as a one-argument callback. The Drawable
 * constructor sets kind 0: invoke then takes an existing ImageView and reapplies the stored
 * drawable, content description, color filter, tint and boolean through
 * CommonUtil.updateImageView, the same call ImageFactoryLambda makes on a new view. The List
 * constructor sets kind 1: invoke calls refresh on the stored ImageRefresher and returns null.
 */
package ui.widgets;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.glance.template.ImageWidget;
import kotlin.jvm.internal.Lambda;

import scopes.ChipTextList;

import common.CommonUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.ColorFilter;

import java.util.List;

import refresh.ImageListener;
import refresh.ImageRefresher;

public final class ImageUpdateLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object alpha;
    public final boolean colorFilter;
    public final Object drawable;
    public final Object painter;
    public final Object tint;

    public ImageUpdateLambda(Drawable drawable, ImageWidget imageWidget, ColorFilter colorFilterSpec, Integer tint, boolean colorFilter) {
        super(1);
        this.kind = 0;
        this.drawable = drawable;
        this.painter = imageWidget;
        this.alpha = colorFilterSpec;
        this.colorFilter = colorFilter;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object input) {
        int i = this.kind;
        // The drawable field is shared by both kinds: it holds a Drawable for kind 0 and the
        // ImageRefresher for kind 1, so the cast below must match the constructor that was used.
        Object drawableValue = this.drawable;
        switch (i) {
            case 0:
                ImageView imageView = (ImageView) input;
                CommonUtil.updateImageView(imageView, (Drawable) drawableValue, ((ImageWidget) this.painter).contentDescription, (ColorFilter) this.alpha, (Integer) this.tint, this.colorFilter);
                return Unit.INSTANCE;
            default:
                ((ImageRefresher) drawableValue).refresh();
                return null;
        }
    }

    public ImageUpdateLambda(List list, ChipTextList chipTextList, ImageListener imageListener, ImageRefresher imageRefresher, boolean colorFilter) {
        super(1);
        this.kind = 1;
        this.drawable = imageRefresher;
        this.painter = list;
        this.alpha = imageListener;
        this.colorFilter = colorFilter;
        this.tint = chipTextList;
    }
}
