package widget;

import java.io.File;

/**
 * Gives the file a widget's layout store lives in.
 */
public interface LayoutFileSource {
    File produceFile();
}
