package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import app.resources.MaterialIds;

/**
 * A property for a view's children alpha.
 */
public final class ChildrenAlphaProperty extends Property {

    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    /**
     * View's children alpha.
     *
     * @param viewGroup The view.
     * @return The alpha.
     */
    @Override
    public final Object get(Object viewGroup) {
        // The alpha lives in a view tag, and an unset tag reads as fully opaque.
        var alpha = (Float) ((ViewGroup) viewGroup).getTag(MaterialIds.mtrl_internal_children_alpha_tag);
        return alpha == null ? 1f : alpha;
    }

    /**
     * Sets the children alpha to a view.
     *
     * @param viewGroup   The view.
     * @param childrenAlpha  The alpha.
     */
    @Override
    public final void set(Object viewGroup, Object childrenAlpha) {
        // Unboxes the value, so a null value throws here.
        float alpha = (float)childrenAlpha;
        ViewGroup v = (ViewGroup) viewGroup;
        // Stored on the parent, so get() returns it even with no children.
        v.setTag(MaterialIds.mtrl_internal_children_alpha_tag, alpha);

        var childCount = v.getChildCount();
        // Only direct children present now are updated, and later children keep their own alpha.
        for (var i = 0; i < childCount; i++) {
            var view = v.getChildAt(i);
            view.setAlpha(alpha);
        }
    }

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }
}
