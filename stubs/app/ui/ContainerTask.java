package app.ui;

import com.google.android.material.chip.SeslExpandableContainer;

/**
 * Stand-in for a task of the maker's Material fork, keyed by type, posted after the expandable
 * chip container changes state; type 1 turns the expand button to the container's new state.
 */
public final class ContainerTask implements Runnable {
    private final SeslExpandableContainer container;
    private final int type;

    public ContainerTask(SeslExpandableContainer container, int type) {
        this.container = container;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1 && container.D != null) {
            container.D.setExpanded(container.F);
        }
    }
}
