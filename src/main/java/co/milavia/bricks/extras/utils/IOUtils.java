/*
 * Copies one stream into another in chunks through a buffer whose size comes from a handler
 * object, and the handler can end the copy early by looking at the running byte count.
 */
package co.milavia.bricks.extras.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IOUtils {

  public static class StreamCopyHandler {
    private static StreamCopyHandler defaultInstance = new StreamCopyHandler();
    private final int bufferSize;

    public StreamCopyHandler() {
      this(8192);
    }

    public StreamCopyHandler(int bufferSize) {
      this.bufferSize = bufferSize;
    }

    public static StreamCopyHandler defaultHandler() {
      return defaultInstance;
    }

    public final int getBufferSize() {
      return bufferSize;
    }

    /**
     * Called after each write with the total number of bytes copied so far. Returning true ends
     * the copy, so the total can pass a chosen cap by up to one buffer.
     */
    protected boolean shouldStop(int i) {
      return false;
    }
  }

  /**
   * Returns the number of bytes written, and a null argument throws IllegalArgumentException.
   * Neither stream is closed here.
   */
  public static int copy(InputStream in, OutputStream out, StreamCopyHandler handler)
      throws IOException {
    if (in == null || out == null || handler == null) {
      throw new IllegalArgumentException();
    }

    byte[] buffer = new byte[handler.getBufferSize()];
    int result = 0;

    while (true) {
      int length = in.read(buffer);
      if (length == -1) {
        break;
      }
      out.write(buffer, 0, length);
      result += length;
      if (handler.shouldStop(result)) {
        break;
      }
    }
    return result;
  }
}
