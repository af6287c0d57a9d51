/*
 * Defines an IOException subtype carrying only a caller-supplied message.
 */
package app.errors2;

import java.io.IOException;

public final class SimpleIOException extends IOException {
  public SimpleIOException(String msg) {
    super(msg);
  }
}
