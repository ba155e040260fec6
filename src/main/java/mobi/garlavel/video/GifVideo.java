package mobi.garlavel.video;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Reads a GIF file frame by frame through the app's native GIF decoder, cropped to the given
 * rectangle (the whole frame when it is null). Creating one loads the native library; when the
 * library is missing, the constructor throws UnsatisfiedLinkError.
 */
public class GifVideo {

    private final String path;
    private final Rect crop;
    private long handle;

    public GifVideo(String path, Rect crop) {
        System.loadLibrary("gifvideo");
        this.path = path;
        this.crop = crop;
    }

    /**
     * Opens the file and reads its header; false when it can't be decoded.
     */
    public boolean openFile() {
        if (crop == null) {
            handle = nativeOpen(path, 0, 0, 0, 0, false);
        } else {
            handle = nativeOpen(path, crop.left, crop.top, crop.right, crop.bottom, true);
        }
        return handle != 0;
    }

    public int getWidth() {
        return nativeGetWidth(handle);
    }

    public int getHeight() {
        return nativeGetHeight(handle);
    }

    public int getFrameCount() {
        return nativeGetFrameCount(handle);
    }

    /**
     * A bitmap of the (cropped) frame size that getBuffer can fill.
     */
    public Bitmap allocBitmap() {
        return Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Moves to the next frame; false when there is none.
     */
    public boolean readFrame() {
        return nativeReadFrame(handle);
    }

    public void decodeCurrentFrame(int flags) {
        nativeDecodeCurrentFrame(handle, flags);
    }

    /**
     * Copies the decoded current frame into the bitmap.
     */
    public void getBuffer(Bitmap bitmap) {
        nativeGetBuffer(handle, bitmap);
    }

    public int getCurrentFrameColorsCount() {
        return nativeGetCurrentFrameColorsCount(handle);
    }

    /**
     * The delay of the current frame, in milliseconds.
     */
    public long getCurrentFrameDuration() {
        return nativeGetCurrentFrameDuration(handle);
    }

    public void destroyCodec() {
        if (handle != 0) {
            nativeDestroy(handle);
            handle = 0;
        }
    }

    private static native long nativeOpen(String path, int left, int top, int right, int bottom, boolean cropped);

    private static native int nativeGetWidth(long handle);

    private static native int nativeGetHeight(long handle);

    private static native int nativeGetFrameCount(long handle);

    private static native boolean nativeReadFrame(long handle);

    private static native void nativeDecodeCurrentFrame(long handle, int flags);

    private static native void nativeGetBuffer(long handle, Bitmap bitmap);

    private static native int nativeGetCurrentFrameColorsCount(long handle);

    private static native long nativeGetCurrentFrameDuration(long handle);

    private static native void nativeDestroy(long handle);
}
