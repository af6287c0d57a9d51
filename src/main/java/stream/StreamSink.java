package stream;

/** One end of a byte pipe that data is written to. */
public interface StreamSink {
}
