/*
 * Groups child transitions and runs them either all at once or one after another. Duration,
 * interpolator, propagation, path motion and ordering set on the group are pushed to the current
 * children. The flag bits remember these settings so that addTransition can apply them to children
 * added later. Start delay is held on the set and only added to the children in createAnimators.
 * In start, each child gets a TransitionSetListener, which counts finished children through
 * activeCount and reports the set's own start and end. Clone copies the child tree.
 */
package app.transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import app.push.CheckBoxAllLayout;
import app.util.CommonUtils;
import propagation.TransitionPropagation;

import java.util.ArrayList;

public class TransitionSet extends Transition {

    // Settings made on the set that are passed on to added children:
    // 1 interpolator, 2 ordering, 4 propagation, 8 path motion.
    public int flags = 0;

    /**
     * Number of children still running; start sets it to the child count and TransitionSetListener
     * lowers it, ending the set at zero.
     */
    public int activeCount;

    /**
     * Every child has this set as its parent; addTransition and clone both keep that link.
     */
    public ArrayList<Transition> transitions = new ArrayList<>();

    // Flag indicating whether child animations should be played together or sequentially.
    // False means sequential, true means together.
    public boolean playTogether = true;

    // Whether the start of the set has already been notified.
    public boolean started = false;

    @Override
    public final void setDuration(long duration) {
        this.duration = duration;
        // A negative duration is stored on the set but not passed to children; addTransition uses
        // the same duration >= 0 test.
        if (duration >= 0 && transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setDuration(duration);
            }
        }
    }

    @Override
    public final void setPathMotion(CommonUtils pathMotion) {
        this.pathMotion = pathMotion;
        // Bit 8 lets addTransition give the same path motion to children added later.
        flags |= 8;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setPathMotion(pathMotion);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        // The flag is set before the loop and the field after it; addTransition reads both, so
        // both must be set before more children are added.
        flags |= 1;
        if (transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    @Override
    public final void setPropagation(TransitionPropagation propagation) {
        // Propagation is stored on the set by super; bit 4 lets addTransition pass that stored
        // value on later.
        super.setPropagation(propagation);
        flags |= 4;
        if (transitions != null) {
            for (int i = 0; i < transitions.size(); i++) {
                transitions.get(i).setPropagation(propagation);
            }
        }
    }

    @Override
    public final void markOrderingChanged() {
        // Bit 2 makes addTransition call markOrderingChanged on children added later.
        this.flags |= 2;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).markOrderingChanged();
        }
    }

    @Override
    public final void setStartDelay(long startDelay) {
        // Only the set keeps the delay here; createAnimators adds it to the children's own delays.
        this.startDelay = startDelay;
    }

    @Override
    public final String toString2(String indent) {
        // Each child's description is built with the indent widened by two spaces, so nested sets
        // indent one level deeper per level.
        String result = super.toString2(indent);
        for (int i = 0; i < transitions.size(); ++i) {
            var b = common.LogUtil.builderWith(result, "\n");
            b.append(transitions.get(i).toString2((indent + "  ")));
            result = b.toString();
        }
        return result;
    }

    /**
     * Adds the given transition to the list of transitions in this set and passes on the
     * duration and the settings already made on the set.
     */
    public final void addTransition(Transition transition) {
        transitions.add(transition);
        transition.parent = this;
        // Duration has no flag: any non-negative duration on the set is copied to the new child.
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        // The flag checks repeat the settings the setters already pushed to the existing children,
        // so a child added later ends up with the same settings.
        if ((flags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((flags & 2) != 0) {
            transition.markOrderingChanged();
        }
        if ((flags & 4) != 0) {
            transition.setPropagation(propagation);
        }
        if ((flags & 8) != 0) {
            transition.setPathMotion(pathMotion);
        }
    }

    @Override
    public final void addListener(TransitionListener listener) {
        super.addListener(listener);
    }

    @Override
    public final void addTarget(View target) {
        // The target is added to every child and to the set's own list, so a later isTargeted
        // check on the set or on a child matches the view.
        for(int i =0; i < this.transitions.size(); ++i) {
            transitions.get(i).addTarget(target);
        }
        targets.add(target);
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        final View view = transitionValues.view;
        // A view the set does not target is skipped completely; otherwise each child that targets
        // it records its start values and is listed in targetedTransitions.
        if (this.isTargeted(view)) {
            for(Transition transition: transitions) {
                if (transition.isTargeted(view)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }
        }
    }

    @Override
    public final void captureValues(TransitionValues transitionValues) {
        // Unlike start and end capture, every child receives these values, with no target check.
        final int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            transitions.get(i).captureValues(transitionValues);
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        final View view = transitionValues.view;
        if (this.isTargeted(view)) {
            for (Transition t : transitions) {
                if (t.isTargeted(view)) {
                    t.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(t);
                }
            }
        }
    }

    @Override
    public final Transition clone() {
        @SuppressWarnings("unchecked")
        TransitionSet clone = (TransitionSet) super.clone();
        // The clone gets a new list of cloned children, so adding children to the clone or
        // changing them does not reach this set.
        clone.transitions = new ArrayList<Transition>();
        final int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition clonedChild = this.transitions.get(i).clone();
            clone.transitions.add(clonedChild);
            // Re-parenting keeps each cloned child pointing at the cloned set rather than at this
            // one.
            clonedChild.parent = clone;
        }
        return clone;
    }

    @Override
    public final void createAnimators(final ViewGroup sceneRoot, CheckBoxAllLayout startValues,
                                      CheckBoxAllLayout endValues,
                                      ArrayList startValuesList,
                                      ArrayList endValuesList) {
        // Example: a set delay of 100 on a child that has its own delay of 50 gives that child
        // 150; a child without a positive delay gets 100. In sequential mode only the first child
        // is shifted.
        long startDelay = this.startDelay;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition transition = transitions.get(i);
            // Advance/push the start delay appropriately
            if (startDelay > 0 && (playTogether || i == 0)) {
                long childStartDelay = transition.startDelay;
                if (childStartDelay > 0) {
                    transition.setStartDelay(childStartDelay + startDelay);
                } else {
                    transition.setStartDelay(startDelay);
                }
            }
            // Children are asked to create animators whether or not their delay was changed.
            transition.createAnimators(sceneRoot, startValues, endValues, startValuesList,
                    endValuesList);
        }
    }

    @Override
    public final void pause(View sceneRoot) {
        // The set is paused through super first, then each child is paused with the same scene
        // root; resumeGroup follows the same order.
        super.pause(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            transitions.get(i).pause(sceneRoot);
        }
    }

    @Override
    public final void removeListener(TransitionListener listener) {
        super.removeListener(listener);
    }

    @Override
    public final void removeTarget(View target) {
        for (int i = 0; i < this.transitions.size(); ++i) {
            transitions.get(i).removeTarget(target);
        }
        targets.remove(target);
    }

    @Override
    public final void resumeGroup(ViewGroup sceneRoot) {
        super.resumeGroup(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            transitions.get(i).resumeGroup(sceneRoot);
        }
    }

    @Override
    public final void start() {
        // With no children, start and end are reported at once, so the set's listeners still see a
        // finished run.
        if (transitions.isEmpty()) {
            notifyStart();
            notifyEnd();
            return;
        }

        // One shared listener goes on every child so that the set's start is reported once and its
        // end only after the last child ends.
        TransitionSetListener listener = new TransitionSetListener(this);
        for (Transition childTransition : transitions) {
            childTransition.addListener(listener);
        }
        // The count is set before any child starts, so a child that ends early cannot bring it to
        // zero too soon.
        activeCount = transitions.size();
        if (!playTogether) {
            // Sequential mode: each child from the second one on is handed to a NotificationId
            // listener on the child before it, and only the first child is started here.
            for (int i = 1; i < transitions.size(); i++) {
                Transition previousTransition = transitions.get(i - 1);
                Transition nextTransition = transitions.get(i);
                previousTransition.addListener(new NotificationId(this, 2, nextTransition));
            }
            // Start only the first child transition
            Transition firstTransition = transitions.get(0);
            if (firstTransition != null) {
                firstTransition.start();
            }
        } else {
            // Kick off all child transitions together
            for (Transition transition : transitions) {
                transition.start();
            }
        }
    }

}
