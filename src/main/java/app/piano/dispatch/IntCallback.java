/*
 * Single-method callback that receives one int value per event.
 */
package app.piano.dispatch;

public interface IntCallback {
	void onEvent(int value);
}
