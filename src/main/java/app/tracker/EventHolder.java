package app.tracker;

/** The tracked event the update screens hand over to one another (kept in AppUtils.eventHolder). */
public final class EventHolder {
}
