package app.transition;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import collection.ObjectMap;
import debug.DebugLog;
import v2.ViewCompat;

/**
 * Starts delayed transitions on scene roots and keeps track of which transitions are running on
 * each root.
 */
public abstract class TransitionManager {

    /**
     * The transition used when none is passed to
     * {@link #beginDelayedTransition(ViewGroup, Transition)}.
     */
    public static final DefaultTransition defaultTransition =
            new DefaultTransition();

    /**
     * The map is held weakly, so it can be collected once nothing else holds it.
     * getRunningTransitions() then makes a new one.
     */
    public static final ThreadLocal<WeakReference<ObjectMap>>
            runningTransitions = new ThreadLocal<>();

    /**
     * Scene roots that already have a delayed transition begun. A second call for a listed root
     * does nothing.
     */
    public static final ArrayList<ViewGroup> pendingTransitions = new ArrayList<>();

    /**
     * Starts a delayed transition on the given scene root, using the default transition when
     * the given one is null. Transitions already running on the scene root are paused. Does
     * nothing if a transition is already pending for the scene root or it has not been laid out.
     *
     * @param sceneRoot  The root of the View hierarchy to run the transition on.
     * @param transition The transition to run, or null for the default transition.
     */
    public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition transition) {
        if (!pendingTransitions.contains(sceneRoot)) {
            WeakHashMap viewMap = ViewCompat.viewMap;
            // A root that has not been laid out is not added to pendingTransitions, so a later
            // call can still begin a transition on it.
            if (sceneRoot.isLaidOut()) {
                pendingTransitions.add(sceneRoot);
                if (transition == null) {
                    transition = defaultTransition;
                }
                // A copy is run rather than the caller's instance or the shared defaultTransition.
                final Transition transitionClone = transition.clone();
                // The value stored for a root is a list of its running transitions. Each one is
                // paused before the new copy runs.
                Object parent = getRunningTransitions().getOrDefault(sceneRoot, null);
                if ((parent != null) && ((ArrayList) parent).size() > 0) {
                    for (Transition pausedTransition : (ArrayList<Transition>) parent) {
                        pausedTransition.pause(sceneRoot);
                    }
                }
                if (transitionClone != null) {
                    transitionClone.runTransition(sceneRoot, true);
                }
                DebugLog.logTag(sceneRoot.getTag(CoreService.transition_current_scene));
                // The current scene tag is logged and then cleared.
                sceneRoot.setTag(CoreService.transition_current_scene, null);
                if (transitionClone != null) {
                    // One listener gets both the attach state changes and the pre-draw callback of
                    // the root.
                    SceneAttachListener atachListener = new SceneAttachListener(sceneRoot,
                            transitionClone);
                    sceneRoot.addOnAttachStateChangeListener(atachListener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(atachListener);
                }
            }
        }
    }

    /**
     * Returns this thread's map of transitions running on each scene root, creating it when
     * it does not exist yet or has been collected.
     */
    public static ObjectMap getRunningTransitions() {
        ThreadLocal<WeakReference<ObjectMap>> threadLocal = runningTransitions;
        // This local shadows the static field of the same name.
        WeakReference<ObjectMap> runningTransitions = threadLocal.get();
        if (runningTransitions != null) {
            ObjectMap transitions = runningTransitions.get();
            if (transitions != null) {
                return transitions;
            }
        }
        ObjectMap transitions = new ObjectMap();
        threadLocal.set(new WeakReference<>(transitions));
        return transitions;
    }
}
