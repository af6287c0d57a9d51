package app.pointer;

import java.util.Map;

import app.layout.LayoutPosition;
import app.vector.ObjectVector;

/**
 * A level of the tree of nodes pointers hit; each pass goes down to every child, and a pass
 * counts as done when any child did something.
 */
public class HitNodeParent {
    public final ObjectVector children = new ObjectVector(new Object[16]);

    public boolean buildCache(Map changes, LayoutPosition coordinates, com.bumptech.glide.manager.p_2 event, boolean inBounds) {
        boolean changed = false;
        for (int i = 0; i < children.size; i++) {
            changed = ((HitNode) children.content[i]).buildCache(changes, coordinates, event, inBounds) || changed;
        }
        return changed;
    }

    public boolean dispatchMainPass(Map changes, LayoutPosition coordinates, com.bumptech.glide.manager.p_2 event, boolean inBounds) {
        boolean dispatched = false;
        for (int i = 0; i < children.size; i++) {
            dispatched = ((HitNode) children.content[i]).dispatchMainPass(changes, coordinates, event, inBounds) || dispatched;
        }
        return dispatched;
    }

    public boolean dispatchFinalPass(com.bumptech.glide.manager.p_2 event) {
        boolean dispatched = false;
        for (int i = 0; i < children.size; i++) {
            dispatched = ((HitNode) children.content[i]).dispatchFinalPass(event) || dispatched;
        }
        return dispatched;
    }
}
