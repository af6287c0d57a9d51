package app.device;

/**
 * The profile data of one dex file of the app, as AssetFileLoader holds it between reading the
 * reference profile and writing the transcoded one.
 */
public final class ReceiverCallback {
}
