package fota.agent;

import kotlinx.coroutines.c0_2;

/**
 * Package name hash plus 1, 2 or 4; sums past Integer.MAX_VALUE wrap negative.
 */
public enum PackageHash {
    INSTANCE;


    public final int hashPlusOne = c0_2.l.getPackageName().hashCode() + 1;

    public final int hashPlusTwo = c0_2.l.getPackageName().hashCode() + 2;

    public final int hashPlusFour = c0_2.l.getPackageName().hashCode() + 4;
}
