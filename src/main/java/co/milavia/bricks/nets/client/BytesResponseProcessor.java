/*
 * Reads a saved body file whole into a byte array and passes it to the subclass's byte-range
 * process method, so subclasses only handle bytes; the whole body is held in memory at once.
 */
package co.milavia.bricks.nets.client;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns the whole response body, read into memory, into a result.
 */
public abstract class BytesResponseProcessor<R> implements HttpCallOptions.ResponseProcessor<R> {

	public abstract R process(byte[] bytes, int offset, int length) throws Exception;

	/**
	 * Reads the saved body whole and processes its bytes.
	 */
	@Override
	public R process(@NonNull File file) throws Exception {
		byte[] bytes = readFile(file);
		return process(bytes, 0, bytes.length);
	}

	private static byte[] readFile(File file) throws IOException {
		long size = file.length();
		// Array lengths are ints, so a longer file fails here before anything is allocated.
		if (size > Integer.MAX_VALUE) {
			throw new IOException("File too large: " + file);
		}
		byte[] bytes = new byte[(int) size];
		try (InputStream stream = new FileInputStream(file)) {
			int offset = 0;
			while (offset < bytes.length) {
				int read = stream.read(bytes, offset, bytes.length - offset);
				if (read < 0) {
					break;
				}
				offset += read;
			}
			// If fewer bytes arrive than the file length said, e.g. 100 expected and 60 read, a
			// 60-byte copy is returned so process gets the real length.
			if (offset < bytes.length) {
				byte[] shorter = new byte[offset];
				System.arraycopy(bytes, 0, shorter, 0, offset);
				return shorter;
			}
		}
		return bytes;
	}
}
