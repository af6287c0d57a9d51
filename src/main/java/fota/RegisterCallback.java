package fota;

/**
 * The party told about a device's FOTA registration, kept with the job that registers it.
 */
public interface RegisterCallback {
}
