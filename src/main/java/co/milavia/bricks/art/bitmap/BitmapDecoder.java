package co.milavia.bricks.art.bitmap;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.utils.SdkUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Process-wide singleton. defaultConfig is picked at construction and changed only by
 * setPreferredConfig, which affects every later getDefaultOptions call.
 */
public class BitmapDecoder {
    private static volatile BitmapDecoder instance;

    private Config defaultConfig;

    private PreferedConfig preferredConfig;

    private BitmapDecoder() {
        defaultConfig = pickDefaultConfig();
    }

    public static BitmapDecoder get() {
        if (instance == null) {
            synchronized (BitmapDecoder.class) {
                if (instance == null) {
                    instance = new BitmapDecoder();
                }
            }
        }
        return instance;
    }

    public static Options getBaseDefaultOptions() {
        Options options = new Options();
        // Keeps decoded pixel dimensions from being scaled for screen density. inTempStorage gives
        // each options object its own 16 * 1024 = 16384-byte scratch buffer.
        options.inScaled = false;
        options.inSampleSize = 1;
        options.inDither = false;
        options.inPreferQualityOverSpeed = true;
        options.inTempStorage = new byte[16 * 1024];
        return options;
    }

    private Config pickDefaultConfig() {
        if (SdkUtil.geOreo()) {
            // HARDWARE bitmaps exist only from API 26 and are immutable, which is why
            // getDefaultOptions uses ARGB_8888 when a mutable bitmap is requested.
            return Config.HARDWARE;
        } else {
            return Config.ARGB_8888;
        }
    }

    /**
     * Method without sizes/orientation/other manipulations. Just decode.<br>
     * It accepts options and simply calls {@link BitmapFactory#decodeByteArray(byte[], int, int, android.graphics.BitmapFactory.Options)}<br>
     * See Also:<br>
     *     {@link #readBitmapData(String)} to load byte[] content to pass and options.<br>
     *     {@link #getDefaultOptions(boolean)} to create default options.
     *
     * @param rawBitmapData byte[]
     * @param offset start offset
     * @param length number of bytes to decode
     * @param options decoding options
     * @return {@link Bitmap}
     */
    @Nullable
    public Bitmap decodeBitmap(byte[] rawBitmapData, int offset, int length, Options options) {
        return BitmapFactory.decodeByteArray(rawBitmapData, offset, length, options);
    }

    public Bitmap decodeBitmap(String path, BitmapLoadMeta meta) {
        byte[] rawBitmapData = readBitmapData(path);
        // Null when the file cannot be opened or read.
        if (rawBitmapData == null) return null;

        return decodeBitmap(rawBitmapData, 0, rawBitmapData.length, meta);
    }

    public Bitmap decodeBitmap(@NonNull byte[] rawBitmapData, int offset, int length, @NonNull BitmapLoadMeta meta) {
        Options options = getDefaultOptions(meta.isMutable());

        // The first pass reads only the header, allocating no pixels, so outWidth and outHeight
        // are known before a sample size is chosen.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeByteArray(rawBitmapData, offset, length, options);

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // A non-positive size means the data could not be parsed as an image, so no full decode is
        // attempted.
        if (imageWidth <= 0 || imageHeight <= 0) return null;

        // Must be cleared, or the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;

        Point imageSize = new Point(imageWidth, imageHeight);
        options.inSampleSize = BitmapUtilsKt.getSampleSize(meta.getSize(), imageSize, meta.isOvershoot());

        return decodeBitmap(rawBitmapData, offset, length, options);
    }

    public byte[] encode(Bitmap bitmap, CompressFormat format, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, stream);
        return stream.toByteArray();
    }

    /**
     * Creates default options for {@link BitmapFactory} decoding.
     *
     * Use this method for getting default options.
     * Override this method for changing default options, or pass your own to {@link #decodeBitmap}.
     *
     * By default:
     * <ul>
     * <li> Set {@link Options#inPreferredConfig} to {@link Config#HARDWARE} if sdk &gt;= 26 and singleton defaultConfig not override in {@link #setPreferredConfig(BitmapDecoder.PreferedConfig)}.
     * <li> Set {@link Options#inPreferredConfig} to {@link Config#ARGB_8888} otherwise.
     * </ul>
     *
     * @param isMutable - if true, {@link Options#inPreferredConfig} is always {@link Config#ARGB_8888}
     */
    public Options getDefaultOptions(boolean isMutable) {
        Options options = getBaseDefaultOptions();
        options.inPreferredConfig = isMutable ? Config.ARGB_8888 : defaultConfig;
        return options;
    }

    public PreferedConfig getPreferredConfig() {
        return preferredConfig;
    }

    public byte[] readBitmapData(String path) {
        try {
            return readBitmapData(new FileInputStream(path));
        } catch (FileNotFoundException e) {
            // A missing file gives null, the same result as a read failure.
            return null;
        }
    }

    public byte[] readBitmapData(InputStream source) {
        return readDataFromStreamAndClose(source);
    }

    public byte[] readDataFromStreamAndClose(final InputStream source) {
        byte[] bytes = null;
        final int bufferSize = 4 * 1024;

        // The try-with-resources closes the caller's stream even on failure, so the caller must
        // not use source after this call.
        try (InputStream inputStream = source;
             ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream()) {

            byte[] buffer = new byte[bufferSize];
            int length;

            try (BufferedInputStream bufferedInput = new BufferedInputStream(inputStream)) {
                // read returns -1 only at end of stream; a zero-length read just writes nothing.
                while ((length = bufferedInput.read(buffer)) >= 0) {
                    byteBuffer.write(buffer, 0, length);
                }
            }

            bytes = byteBuffer.toByteArray();
        } catch (IOException e) {
            // On IOException the method returns null and any partially read data is dropped.
            SoftAssert.fail(e);
        }

        return bytes;
    }

    @SuppressLint("NewApi")
    public void setPreferredConfig(PreferedConfig preferredConfig) {
        this.preferredConfig = preferredConfig;

        if (preferredConfig == PreferedConfig.HARDWARE_OR_8888) {
            // Below API 26 HARDWARE is unavailable, so ARGB_8888 is used instead.
            if (SdkUtil.ltOreo()) {
                defaultConfig = Config.ARGB_8888;
            } else {
                defaultConfig = Config.HARDWARE;
            }
        } else if (preferredConfig == PreferedConfig.ARGB_8888) {
            defaultConfig = Config.ARGB_8888;
        } else {
            // Any other value, including null, selects RGB_565.
            defaultConfig = Config.RGB_565;
        }

    }

    public enum PreferedConfig {
        HARDWARE_OR_8888, ARGB_8888, RGB_565,
    }
}
