/*
 * Holds two shared boxed integer limits with the values 20 and 50.
 */
package app.elsanor;

public abstract class AccountLimits {
    public static final Integer SMALL_LIMIT = 20;
    public static final Integer LARGE_LIMIT = 50;
}
