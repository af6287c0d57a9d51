package app.holder;

/**
 * Two values that change together, kept across screens: the account web sign-in keeps its random
 * state in first and the request code it was started for in second (see SaStateHolder).
 */
public final class PrefHolder {
    public Object first;
    public Object second;
}
