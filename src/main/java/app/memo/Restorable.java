package app.memo;

/** A digest whose running state can be copied into another one and taken up again from there. */
public interface Restorable {
}
