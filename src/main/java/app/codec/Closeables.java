package app.codec;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility methods for working with closeable objects.
 *
 */
public final class Closeables  {
  private Closeables() {}

  /**
   * Closes the given stream, logging instead of propagating an {@code IOException} thrown
   * while closing it. Does nothing if the stream is null.
   *
   * @param stream the stream to be closed, may be null
   */
  public static void closeQuietly(final InputStream stream) {
    // A null stream is accepted, so callers can close in a finally block without checking whether
    // opening succeeded.
    if (stream == null) return;
    try {
      stream.close();
    } catch (IOException e) {
      // Swallow the throwable but log it.
      logger.logp(Level.WARNING, "com.google.common.io.Closeables", "close",
          "IOException thrown while closing Closeable.", e);
    }
  }

  static final Logger logger = Logger.getLogger(Closeables.class.getName());
}
