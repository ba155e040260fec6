/*
 * Re-encodes a GIF through the GifVideo decoder and the GifEncoder, either cropped or cropped with
 * a caption bitmap, and reports progress through GifCaptionCallback. Both public methods follow
 * the same order: open the source with the crop, build an encoder sized from the decoded frame,
 * call onEncoderCreated, stream frames through encodeFrames, then release the decoder in a finally
 * block. They return a string resource id describing the failure, or -1 once the output is
 * finished.
 */
package mobi.garlavel.util;

import android.graphics.Bitmap;
import android.graphics.Rect;

import mobi.garlavel.R;
import mobi.garlavel.video.GifVideo;
import mobi.garlavel.video.encode.GifEncoder;

public class GifUtils {

	/**
	 * onEncoderCreated fires once before any frame; onFrameProcessed fires after each frame with a
	 * 1-based index and the decoder's frame count.
	 */
	public interface GifCaptionCallback {
		void onEncoderCreated();
		void onFrameProcessed(int currentFrame, int totalFrames);
	}

	/**
	 * @return error code or -1 on success
	 */
	public static int addCaptionToGif(String srcFile, String resultFile, float timeScale, Rect crop, Bitmap caption, GifCaptionCallback callback) {
		// A missing caption is reported as a save error before the source is opened.
		if (caption == null) {
			return R.string.studio_gif_caption_editor_save_file_error;
		}
		GifVideo gifVideo;
		try {
			gifVideo = new GifVideo(srcFile, crop);
			if (!gifVideo.openFile()) {
				return R.string.studio_gif_caption_editor_decode_error;
			}
		} catch (UnsatisfiedLinkError error) {
			return R.string.error_native_lib_not_found;
		}
		final int captionHeight = caption.getHeight();
		try {
			GifEncoder gifEncoder;
			try {
				// The output height is the cropped frame height plus the caption height, so a
				// 200-row frame with a 40-row caption gives 240 rows.
				gifEncoder = new GifEncoder(resultFile, gifVideo.getWidth(), gifVideo.getHeight() + captionHeight, 70);
			} catch (UnsatisfiedLinkError error) {
				return R.string.studio_gif_caption_editor_encode_lib_error;
			} catch (Exception ignored) {
				return R.string.studio_gif_caption_editor_save_file_error;
			}
			if (callback != null) {
				callback.onEncoderCreated();
			}
			try {
				gifEncoder.setTimeScale(timeScale);
				encodeFrames(gifVideo, callback, gifEncoder, caption);
			} catch (UnsatisfiedLinkError error) {
				// Any failure during encoding finishes the encoder with false, while success
				// finishes it with true inside encodeFrames.
				gifEncoder.finish(false);
				return R.string.studio_gif_caption_editor_encode_lib_error;
			} catch (Exception ignored) {
				gifEncoder.finish(false);
				return R.string.studio_gif_caption_editor_decode_error;
			}
		} finally {
			// Runs on every path after a successful open, including the error returns above.
			gifVideo.destroyCodec();
		}
		return -1;
	}

	/**
	 * @return error code or -1 on success
	 */
	public static int cropGif(String srcFile, String resultFile, Rect crop, GifCaptionCallback callback) {
		GifVideo gifVideo;
		try {
			gifVideo = new GifVideo(srcFile, crop);
			if (!gifVideo.openFile()) {
				return R.string.studio_gif_caption_editor_decode_error;
			}
		} catch (UnsatisfiedLinkError error) {
			return R.string.error_native_lib_not_found;
		}
		try {
			GifEncoder gifEncoder;
			try {
				// Same size as the cropped frames, since there is no caption.
				gifEncoder = new GifEncoder(resultFile, gifVideo.getWidth(), gifVideo.getHeight(), 70);
			} catch (UnsatisfiedLinkError error) {
				return R.string.studio_gif_caption_editor_encode_lib_error;
			} catch (Exception ignored) {
				return R.string.studio_gif_caption_editor_save_file_error;
			}
			if (callback != null) {
				callback.onEncoderCreated();
			}
			try {
				encodeFrames(gifVideo, callback, gifEncoder, null);
			} catch (UnsatisfiedLinkError error) {
				gifEncoder.finish(false);
				return R.string.studio_gif_caption_editor_encode_lib_error;
			} catch (Exception ignored) {
				gifEncoder.finish(false);
				return R.string.studio_gif_caption_editor_decode_error;
			}
		} finally {
			gifVideo.destroyCodec();
		}
		return -1;
	}

	private static void encodeFrames(GifVideo gifVideo, GifCaptionCallback callback, GifEncoder gifEncoder, Bitmap caption) {
		int currentFrame = 1;
		final int frameCount = gifVideo.getFrameCount();
		// One bitmap is reused for all frames; getBuffer overwrites it each time.
		Bitmap bitmap = gifVideo.allocBitmap();
		while (gifVideo.readFrame()) {
			gifVideo.decodeCurrentFrame(0);
			gifVideo.getBuffer(bitmap);
			int colorCount = gifVideo.getCurrentFrameColorsCount();
			long timeout = gifVideo.getCurrentFrameDuration();
			// Colour count and delay are set before each add, so every frame keeps its own palette
			// size and timing.
			gifEncoder.setColorsCount(colorCount);
			gifEncoder.setDelay(timeout);
			if (caption == null) {
				gifEncoder.addFrame(bitmap);
			} else {
				gifEncoder.addFrameWithCaption(caption, bitmap);
			}
			if (callback != null) {
				callback.onFrameProcessed(currentFrame, frameCount);
			}
			currentFrame++;
		}
		// Reached only when every frame has been read without an exception.
		gifEncoder.finish(true);
	}
}
