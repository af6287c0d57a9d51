package events;

/**
 * The callback slot the account helpers keep for the screen waiting on an account event; the app
 * only stores and clears it.
 */
public interface EventCallback {
}
