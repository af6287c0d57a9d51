package app.transition;

/**
 * Listener added to each child of a TransitionSet. It notifies the start of the set when the
 * first child starts and the end of the set when the last running child has ended.
 */
public final class TransitionSetListener extends TransitionListenerAdapter {
    public final TransitionSet transitionSet;

    public TransitionSetListener(TransitionSet transitionSet) {
        this.transitionSet = transitionSet;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        TransitionSet set = this.transitionSet;
        // start() sets activeCount to the number of children. The end of the last running child
        // brings it to zero.
        if (--set.activeCount == 0) {
            set.started = false;
            set.notifyEnd();
        }
        // The listener detaches itself after the child ends, so that end is counted only once.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionStart() {
        TransitionSet set = this.transitionSet;
        if (!set.started) {
            set.notifyStart();
            set.started = true;
        }
    }
}
