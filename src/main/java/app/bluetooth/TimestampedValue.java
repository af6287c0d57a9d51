/*
 * Holds a value and a millisecond timestamp and formats them for logs as the value's log string
 * followed by the time in brackets.
 */
package app.bluetooth;

import app.selloff.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimestampedValue
{
    public static final SimpleDateFormat timeFormat
        = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);

    public Object value;
    public long timestamp;

    @Override
    public synchronized String toString()
    {
        final String time;
        // SimpleDateFormat is not thread-safe, so each use of the shared instance locks it.
        synchronized (timeFormat)
        {
            time = timeFormat.format(timestamp);
        }
        return DeviceUtils.toLogString(value) + " [" + time + "]";
    }
}
