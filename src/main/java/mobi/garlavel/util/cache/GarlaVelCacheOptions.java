/*
 * Builds HTTP call options whose response processor writes the downloaded bytes to storage. The
 * result is either a File in a given directory or a Uri obtained through FilesManipulator. Each
 * public factory wraps one private processor in HttpCallOptions. The two-argument overloads pass
 * false, so the bytes are stored as received. With the flag set, both processors decode the body
 * as an image, drop its bottom 20 rows and re-encode the rest as JPEG at quality 90.
 */
package mobi.garlavel.util.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.NonNull;

import co.milavia.bricks.extras.utils.FileUtils;
import co.milavia.bricks.nets.client.BytesResponseProcessor;
import co.milavia.bricks.nets.client.HttpCallOptions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import mobi.garlavel.storage.FilesManipulator;

public final class GarlaVelCacheOptions {

	public static HttpCallOptions<File> saveFileOptions(File dir, String fileName, boolean convertToJpeg) {
		return new HttpCallOptions<>(new FileSaveProcessor(dir, fileName, convertToJpeg));
	}

	public static HttpCallOptions<File> saveFileOptions(File dir, String fileName) {
		return saveFileOptions(dir, fileName, false);
	}

	/**
	 * Holds the target directory, the file name and the mode; process receives the response body
	 * as the slice bytes[offset, offset + length).
	 */
	private static class FileSaveProcessor extends BytesResponseProcessor<File> {
		private final File directory;
		private final String fileName;
		private final boolean compressToJpeg;

		public FileSaveProcessor(File dir, String fileName, boolean convertToJpeg) {
			this.fileName = fileName;
			directory = dir;
			compressToJpeg = convertToJpeg;
		}

		/*
		 * For jpeg need to avoid bottom extraneous line.
		 */
		@NonNull
		@SuppressWarnings("checkstyle:MagicNumber")
		@Override
		public File process(byte[] bytes, int offset, int length) throws Exception {
			if (!compressToJpeg) {
				// The raw slice is written unchanged with no decoding, so any content type can be
				// saved this way.
				return FileUtils.saveData(bytes, offset, length, directory, fileName);
			} else {
				BitmapRegionDecoder regionDecoder;
				BufferedOutputStream bos = null;
				File file;
				try {
					regionDecoder = BitmapRegionDecoder.newInstance(bytes, offset, length, false);
					int width = regionDecoder.getWidth();
					int height = regionDecoder.getHeight();
					int cut = 20;
					// The rectangle spans the full width and rows 0 up to height - cut, exclusive.
					// For a 1000-pixel-tall image rows 0–979 are kept (980 rows) and the last 20
					// are dropped. A null options argument means default decoding.
					Bitmap bitmap = regionDecoder.decodeRegion(new Rect(0, 0, width, (height - cut)), null);
					file = new File(directory, fileName);
					// FileOutputStream creates or overwrites directory/fileName, and bos is
					// assigned only after that succeeds, which the null check in finally relies
					// on.
					bos = new BufferedOutputStream(new FileOutputStream(file));

					// (int) (0.9f * 100.0f) evaluates to 90, the same quality UriSaveProcessor
					// passes as a literal.
					bitmap.compress(Bitmap.CompressFormat.JPEG, (int) (0.9f * 100.0f), bos);
				} catch (IOException e) {
					// Any IOException from decoding, opening the file or writing surfaces to the
					// caller as a FileNotFoundException.
					throw new FileNotFoundException();
				} finally {
					// bos stays null if decoding failed before the stream was opened; a failing
					// close is reported to the caller.
					if (bos != null) {
						try {
							bos.close();
						} catch (IOException e) {
							throw e;
						}
					}
				}
				// Reached only when decoding, encoding and closing the stream all completed
				// without throwing.
				return file;
			}
		}
	}

	public static HttpCallOptions<Uri> saveOptions(FilesManipulator filesManipulator, String fileName, boolean compressToJpeg) {
		return new HttpCallOptions<>(new UriSaveProcessor(filesManipulator, fileName, compressToJpeg));
	}

	public static HttpCallOptions<Uri> saveOptions(FilesManipulator filesManipulator, String fileName) {
		return saveOptions(filesManipulator, fileName, false);
	}

	/**
	 * Same two modes as FileSaveProcessor, but the location and creation of the file are left to
	 * FilesManipulator, which is handed a lambda that writes into an OutputStream.
	 */
	private static class UriSaveProcessor extends BytesResponseProcessor<Uri> {

		private final FilesManipulator filesManipulator;
		private final String fileName;
		private final boolean compressToJpeg;

		public UriSaveProcessor(FilesManipulator filesManipulator, String fileName, boolean compressToJpeg) {
			this.fileName = fileName;
			this.filesManipulator = filesManipulator;
			this.compressToJpeg = compressToJpeg;
		}

		@NonNull
		@SuppressWarnings("checkstyle:MagicNumber")
		@Override
		public Uri process(byte[] bytes, int offset, int length) throws Exception {
			Uri uri;
			if (compressToJpeg) {
				try {
					BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(bytes, offset, length, false);
					int width = regionDecoder.getWidth();
					int height = regionDecoder.getHeight();
					int cut = 20;
					// Same crop as the File path: full width, bottom 20 rows removed.
					Bitmap bitmap = regionDecoder.decodeRegion(new Rect(0, 0, width, (height - cut)), null);

					// The bitmap is decoded before createImageFile is called, so a decoding
					// failure is thrown before FilesManipulator is reached.
					uri = filesManipulator.createImageFile(fileName, out -> compressBitmap(bitmap, out));
				} catch (IOException e) {
					throw new FileNotFoundException();
				}
			} else {
				// Non-JPEG mode goes through createFile rather than createImageFile and copies the
				// byte slice unchanged.
				uri = filesManipulator.createFile(fileName, out -> writeBytes(bytes, offset, length, out));
			}
			return uri;
		}

		private static void writeBytes(byte[] bytes, int offset, int length, OutputStream out) throws Exception {
			out.write(bytes, offset, length);
		}

		private static void compressBitmap(Bitmap bitmap, OutputStream out) throws Exception {
			// Wraps the given stream in a BufferedOutputStream and encodes at quality 90, matching
			// the File path.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, new BufferedOutputStream(out));
		}
	}
}
