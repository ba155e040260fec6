/*
 * Bundles a FileProcessor, which turns a downloaded body into a typed result, with an optional
 * OkHttp CacheControl that HttpLoader applies to the request. Static factories pair ready-made
 * decoders with a cache strategy: empty result, raw bytes, saved file, bitmap, sliced bitmap,
 * sliced bitmap plus file, and a completeness check. HttpLoader reads the response into a byte
 * array. It hands that array to the processor only when the processor is a BytesDecoder, passing
 * offset 0 and the full array length. Both fields are final and set once by the constructors.
 */
package app.net;

import android.graphics.Bitmap;
import android.util.Pair;

import androidx.annotation.NonNull;

import co.milavia.bricks.art.bitmap.DecodeBitmapException;

import fe.EmptyResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.CacheControl;

import org.jetbrains.annotations.Nullable;

import sb.BitmapOptions;
import co.milavia.bricks.art.bitmap.SlicedBitmap;
import sb.SlicedBitmapFactory;

public final class CacheOptions<Result> {
    /**
     * No processor, so HttpLoader reads the body to its end and returns no data; false forces the
     * network.
     */
    public static final CacheOptions<Void> NO_CACHE = new CacheOptions<>(null, false);

    /**
     * Null means nothing decodes the body; LoadTask drains the body instead of reading it into
     * memory.
     */
    private final FileProcessor<Result> processor;
    /**
     * Null leaves OkHttp's default cache behaviour; a non-null value is set on each request
     * through Request.Builder.cacheControl.
     */
    private final CacheControl cacheStrategy;

    /**
     * Leaves the strategy null, so requests follow the client's cache and the response headers.
     */
    public CacheOptions(FileProcessor<Result> processor) {
        this(processor, ((CacheControl) null));
    }

    public CacheOptions(FileProcessor<Result> processor, boolean cacheable) {
        // true yields a null strategy, so applyCacheControl leaves the request as built.
        this(processor, cacheable ? null : CacheControl.FORCE_NETWORK);
    }

    public CacheOptions(FileProcessor<Result> processor, CacheControl cacheStrategy) {
        this.processor = processor;
        this.cacheStrategy = cacheStrategy;
    }

    public CacheControl getCacheStrategy() {
        return cacheStrategy;
    }

    public FileProcessor<Result> getProcessor() {
        return processor;
    }

    @Override
    public String toString() {
        return "CacheOptions{" +
                "mProcessor=" + processor +
                '}';
    }

    /**
     * Implementations may throw any exception; LoadTask catches it and records it on the result as
     * a NetError.
     */
    public interface FileProcessor<R> {
        R process(File file) throws Exception;
    }

    /**
     * Ignores the bytes and returns a fresh EmptyResult. Because the processor is non-null, the
     * body is still read fully into memory and progress is still reported.
     */
    private static final BytesDecoder<EmptyResult> NO_OP_DECODER = new BytesDecoder<EmptyResult>() {
        @Override
        public EmptyResult decode(@Nullable byte[] bytes, int offset, int length) {
            return new EmptyResult();
        }
    };
    /**
     * Returns the array itself and ignores offset and length; from HttpLoader.decode these span
     * the whole array anyway.
     */
    private static final BytesDecoder<byte[]> BYTES_DECODER = new BytesDecoder<byte[]>() {
        @Override
        public byte[] decode(byte[] bytes, int offset, int length) {
            return bytes;
        }
    };
    /**
     * Writes the byte range to a file through the HttpLoader singleton, which must already be
     * initialised. Any IOException from saving is rethrown as a FileNotFoundException with no
     * message or cause.
     */
    private static final BytesDecoder<File> FILE_DECODER = new BytesDecoder<File>() {
        @Override
        public File decode(byte[] bytes, int offset, int length) throws Exception {
            try {
                return HttpLoader.instance.saveBytes(bytes, offset, length);
            } catch (IOException e) {
                throw new FileNotFoundException();
            }
        }
    };

    public static CacheOptions<EmptyResult> ofNoOpDecoder(CacheControl cacheStrategy) {
        return new CacheOptions<>(NO_OP_DECODER, cacheStrategy);
    }

    public static CacheOptions<File> ofFile() {
        return new CacheOptions<>(FILE_DECODER);
    }

    public static CacheOptions<File> ofFileWithStrategy(CacheControl cacheStrategy) {
        return new CacheOptions<>(FILE_DECODER, cacheStrategy);
    }

    /**
     * Delegates to the given decoder with the options. A null bitmap becomes a
     * DecodeBitmapException, so a failed decode reaches LoadTask as an error rather than as null
     * data.
     */
    private static class BitmapBytesDecoder extends BytesDecoder<Bitmap> {
        private final BitmapOptions factory;
        private final sb.BitmapDecoder config;

        public BitmapBytesDecoder(BitmapOptions factory, sb.BitmapDecoder config) {
            this.factory = factory;
            this.config = config;
        }

        @Override
        @NonNull
        public Bitmap decode(byte[] bytes, int offset, int length) throws DecodeBitmapException {
            final Bitmap decoded = config.decode(bytes, offset, length, factory);
            if (decoded != null) return decoded;
            throw new DecodeBitmapException("Error decoding bitmap");
        }
    }

    public static CacheOptions<Bitmap> ofBitmap(BitmapOptions factory) {
        // Uses the default decoder and a null strategy, so normal caching applies.
        return ofBitmapWithConfig(factory, sb.BitmapDecoder.getDefault(), null);
    }

    public static CacheOptions<Bitmap> ofBitmapWithConfig(BitmapOptions factory, sb.BitmapDecoder config, CacheControl cacheStrategy) {
        return new CacheOptions<>(new BitmapBytesDecoder(factory, config), cacheStrategy);
    }

    /**
     * Follows the same null-to-exception rule as BitmapBytesDecoder, building through the
     * SlicedBitmapFactory singleton.
     */
    private static class SlicedBitmapDecoder extends BytesDecoder<SlicedBitmap> {
        private final BitmapOptions factory;

        public SlicedBitmapDecoder(BitmapOptions factory) {
            this.factory = factory;
        }

        @Override
        @NonNull
        public SlicedBitmap decode(byte[] bytes, int offset, int length) throws DecodeBitmapException {
            final SlicedBitmap decoded = SlicedBitmapFactory.getInstance().create(bytes, offset, length, factory);
            if (decoded != null) return decoded;
            throw new DecodeBitmapException("Error creating sliced bitmap");
        }
    }

    public static CacheOptions<SlicedBitmap> ofSlicedBitmap(BitmapOptions factory) {
        return ofSlicedBitmapWithStrategy(factory, null);
    }

    public static CacheOptions<SlicedBitmap> ofSlicedBitmapWithStrategy(BitmapOptions factory, CacheControl cacheStrategy) {
        return new CacheOptions<>(new SlicedBitmapDecoder(factory), cacheStrategy);
    }

    /**
     * Runs both decoders over the same byte range, first then second. If the first throws, the
     * second never runs and no partial pair is returned.
     */
    private static class PairDecoder<First, Second> extends BytesDecoder<Pair<First, Second>> {
        private BytesDecoder<First> first;
        private BytesDecoder<Second> second;

        public PairDecoder(BytesDecoder<First> first, BytesDecoder<Second> second) {
            this.first = first;
            this.second = second;
        }

        @Override
        @NonNull
        public Pair<First, Second> decode(byte[] bytes, int offset, int length) throws Exception {
            final First first = this.first.decode(bytes, offset, length);
            final Second second = this.second.decode(bytes, offset, length);
            return new Pair<>(first, second);
        }
    }

    /**
     * Decodes the sliced bitmap first, then saves the same bytes to a file; cacheable false forces
     * the network, true keeps default caching.
     */
    public static CacheOptions<Pair<SlicedBitmap, File>> ofSlicedBitmapAndFile(BitmapOptions factory, boolean cacheable) {
        return new CacheOptions<>(new PairDecoder<>(new SlicedBitmapDecoder(factory), FILE_DECODER), cacheable);
    }

    /**
     * Shared instance with default caching that yields the raw body bytes.
     */
    public static final CacheOptions<byte[]> BYTES_OPTIONS = new CacheOptions<>(BYTES_DECODER);

    /**
     * Reports FULL when length covers the whole array. Through HttpLoader.decode, length is always
     * bytes.length, so a 5,000-byte body gives FULL; PARTIAL needs a caller that passes a shorter
     * length.
     */
    public static final CacheOptions<Completeness> COMPLETENESS_OPTIONS = new CacheOptions<>(new BytesDecoder<Completeness>() {
        @Override
        public Completeness decode(byte[] bytes, int offset, int length) {
            return (bytes.length == length) ? Completeness.FULL : Completeness.PARTIAL;
        }
    });

    public enum Completeness {PARTIAL, FULL}
}
