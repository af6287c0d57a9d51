/*
 * Holds a shared INSTANCE, and toString prints kotlin.Unit for any instance.
 */
package app.kt;

@SuppressWarnings("unused")
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
