package accessory.core;

/**
 * The neck posture manager's callback handed to the tracking library when it is created: the
 * library keeps it and reaches the manager through it, for the context the notifications need and
 * for the core service its commands to the earbuds go out through. (TaggedDispatcher's kind 26.)
 */
public final class NeckPostureCallback {
    public final NeckPostureManagerImpl target;

    public NeckPostureCallback(NeckPostureManagerImpl manager) {
        this.target = manager;
    }
}
