package kotlinx.coroutines.scheduling;

/**
 * One of the small task objects the files create under this name and keep in static fields
 * (kind 6 and 7: the notification sources', 27: the wallpaper colour manager's); the kind tells
 * them apart. Nothing is run through these objects.
 */
public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
