package app.datastore;

import androidx.datastore.core.UncloseableOutputStream;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Turns a stored state into file bytes and back, for a store kept in one file: the value to use
 * when no file exists, reading the whole file, and writing the state to the file's stream.
 */
public interface StateSerializer {
    Object defaultValue();

    Object readFrom(FileInputStream input);

    void writeTo(Object state, UncloseableOutputStream output) throws IOException;
}
