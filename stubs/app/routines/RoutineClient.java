package app.routines;

/**
 * Stand-in for the client of the maker's routine service (routine SDK), which can't be had here.
 */
public interface RoutineClient {
}
