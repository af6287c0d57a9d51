package app.node;

import app.layout.LayoutPosition;

/**
 * The coordinates of the root of the layout tree.
 */
public interface NodeCoordinator extends LayoutPosition {
}
