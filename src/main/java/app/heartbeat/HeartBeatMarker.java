/*
 * Empty marker interface, implemented by HeartBeatController, with no methods.
 */
package app.heartbeat;

public interface HeartBeatMarker {
}
