package mobi.garlavel.video.encode;

import android.graphics.Bitmap;

/**
 * Writes a GIF file frame by frame through the app's native GIF encoder. Creating one loads the
 * native library; when the library is missing, the constructor throws UnsatisfiedLinkError.
 * quality goes from 1 to 100.
 */
public class GifEncoder {

    private long handle;
    private final int width;
    private final int height;

    public GifEncoder(String path, int width, int height, int quality) throws Exception {
        System.loadLibrary("gifencoder");
        this.width = width;
        this.height = height;
        handle = nativeInit(path, width, height, quality);
        if (handle == 0) {
            throw new Exception("Can't create the gif file " + path);
        }
    }

    /**
     * Scales each frame's delay by the factor (0.5 plays twice as fast).
     */
    public void setTimeScale(float timeScale) {
        nativeSetTimeScale(handle, timeScale);
    }

    public void setColorsCount(int colorsCount) {
        nativeSetColorsCount(handle, colorsCount);
    }

    /**
     * The delay of the next frame, in milliseconds.
     */
    public void setDelay(long delayMillis) {
        nativeSetDelay(handle, delayMillis);
    }

    public void addFrame(Bitmap frame) {
        nativeAddFrame(handle, frame, null);
    }

    /**
     * Adds the frame below the caption: the caption takes the top rows of the output frame.
     */
    public void addFrameWithCaption(Bitmap caption, Bitmap frame) {
        nativeAddFrame(handle, frame, caption);
    }

    /**
     * Closes the file; with success false the unfinished file is deleted.
     */
    public void finish(boolean success) {
        if (handle != 0) {
            nativeFinish(handle, success);
            handle = 0;
        }
    }

    private static native long nativeInit(String path, int width, int height, int quality);

    private static native void nativeSetTimeScale(long handle, float timeScale);

    private static native void nativeSetColorsCount(long handle, int colorsCount);

    private static native void nativeSetDelay(long handle, long delayMillis);

    private static native void nativeAddFrame(long handle, Bitmap frame, Bitmap caption);

    private static native void nativeFinish(long handle, boolean success);
}
