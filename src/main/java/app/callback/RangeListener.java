/*
 * Receives absolute size and position updates, plus relative resize and move deltas for a buffer.
 */
package app.callback;

public interface RangeListener {

    void updateSize(int width, int height);
    void updatePosition(int x, int y);
    void resizeBuffer(int deltaX, int deltaY);
    void moveBuffer(int deltaX, int deltaY);
}
