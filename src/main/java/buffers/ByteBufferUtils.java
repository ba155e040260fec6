package buffers;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferUtils {

	private ByteBufferUtils() {
	}

	/**
	 * Sets the position back to 0 so the buffer can be read again from the start. The cast keeps
	 * the call binary compatible with runtimes where ByteBuffer does not override position(int).
	 */
	public static void rewind(ByteBuffer buffer) {
		((Buffer) buffer).position(0);
	}
}
