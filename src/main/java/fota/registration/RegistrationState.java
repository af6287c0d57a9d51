/*
 * Stages of device registration, with failure states for initialization, registration and push.
 */
package fota.registration;

public enum RegistrationState {
    CHECK_NEXT_STATE,
    INITIALIZING_DEVICE,
    DEVICE_INITIALIZATION_FAILED,
    REGISTERING_DEVICE,
    DEVICE_REGISTRATION_FAILED,
    DEVICE_REGISTRATION_SUCCESS,
    REGISTERING_POLLING,
    REGISTERING_PUSH,
    REGISTERING_PUSH_ID,
    PUSH_REGISTRATION_FAILED,
    REGISTRATION_COMPLETE
}
