package helpers;

/**
 * Resets a pooled object before it goes back to its pool; kind 28 leaves the object as it is,
 * any other kind empties it (a list).
 */
public final class ResetHandler {
    public final int kind;

    public ResetHandler(int kind) {
        this.kind = kind;
    }
}
