/*
 * Trigger kinds, from foreground use to polling and push, each a RegisterCallback.
 */
package fota.registration;

public enum TriggerSource implements fota.RegisterCallback {
    NONE,
    FOREGROUND,
    BACKGROUND,
    BACKGROUND_WITH_DELAY,
    POLLING,
    PUSH
}
