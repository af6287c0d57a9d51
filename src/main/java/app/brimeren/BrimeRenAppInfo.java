/*
 * Immutable record pairing an app's display name with its package name.
 */
package app.brimeren;

public final class BrimeRenAppInfo {
    public final String name;
    public final String packageName;

    public BrimeRenAppInfo(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
