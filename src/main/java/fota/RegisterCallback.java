package fota;

/**
 * The party told about a device's FOTA registration, kept with the job that registers it: the
 * {@link fota.registration.TriggerSource} of the registration, which the init work reads back.
 */
public interface RegisterCallback {
}
