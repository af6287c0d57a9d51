/*
 * Holds one AppContextHolder reference, which is fixed at construction.
 */
package app.setup.base;

public final class PermissionCheckHolder {
    public final AppContextHolder impl;

    public PermissionCheckHolder(AppContextHolder impl) {
        this.impl = impl;
    }

}
