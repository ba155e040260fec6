package co.milavia.bricks.art.bitmap;

/**
 * Bytes that should hold an image could not be decoded into a bitmap.
 */
public class DecodeBitmapException extends Exception {

	public DecodeBitmapException(String message) {
		super(message);
	}
}
