/*
 * Singleton holding three ints: the package name's hash plus 1, 2 and 4, computed once when the
 * enum is initialized.
 */
package fota.agent;


public enum PackageHash {
    INSTANCE;


    /**
     * Java int addition wraps, so a hash of Integer.MAX_VALUE gives Integer.MIN_VALUE here.
     */
    public final int hashPlusOne = com.samsung.accessory.obsato.Application.instance.getPackageName().hashCode() + 1;

    public final int hashPlusTwo = com.samsung.accessory.obsato.Application.instance.getPackageName().hashCode() + 2;

    public final int hashPlusFour = com.samsung.accessory.obsato.Application.instance.getPackageName().hashCode() + 4;
}
