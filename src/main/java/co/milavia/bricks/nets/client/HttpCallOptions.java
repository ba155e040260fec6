package co.milavia.bricks.nets.client;

import android.graphics.Bitmap;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.art.bitmap.BitmapDecoder;
import co.milavia.bricks.art.bitmap.BitmapLoadMeta;
import co.milavia.bricks.art.bitmap.DecodeBitmapException;
import co.milavia.bricks.art.bitmap.OriginalSlicedBitmapFactory;
import co.milavia.bricks.art.bitmap.SlicedBitmap;
import co.milavia.bricks.utils.Stub;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.CacheControl;

/**
 * How BricksHttpClient treats a response: the processor that turns the body bytes into the
 * Result, and an optional cache control for the request. Without a processor the body is read to
 * its end and dropped, which still fills the HTTP cache.
 */
public final class HttpCallOptions<Result> {

	/**
	 * Turns a response body into a result. BricksHttpClient runs the BytesResponseProcessor kind.
	 */
	public interface ResponseProcessor<R> {
		/**
		 * Turns a response body that was saved to a file (a media cache entry) into a result.
		 */
		R process(@NonNull File file) throws Exception;
	}

	/**
	 * No processor and no cache control: the response is only drained (e.g. a trackback ping).
	 */
	public static final HttpCallOptions<Void> hollowOptions = new HttpCallOptions<>(null);

	/**
	 * Downloads into the HTTP cache without decoding anything.
	 */
	public static final HttpCallOptions<Stub> prefetchOptions = dontProcessOptions(null);

	@Nullable
	private final ResponseProcessor<Result> processor;
	@Nullable
	private final CacheControl cacheControl;

	public HttpCallOptions(@Nullable ResponseProcessor<Result> processor) {
		this(processor, null);
	}

	public HttpCallOptions(@Nullable ResponseProcessor<Result> processor, @Nullable CacheControl cacheControl) {
		this.processor = processor;
		this.cacheControl = cacheControl;
	}

	@Nullable
	public ResponseProcessor<Result> getProcessor() {
		return processor;
	}

	@Nullable
	public CacheControl getCacheControl() {
		return cacheControl;
	}

	@Override
	public String toString() {
		return "HttpCallOptions{processor=" + processor + ", cacheControl=" + cacheControl + "}";
	}

	/**
	 * Saves the body to a temporary file of the client's file cache.
	 */
	private static final class FileProcessor extends BytesResponseProcessor<File> {
		@NonNull
		@Override
		public File process(byte[] bytes, int offset, int length) throws Exception {
			File file;
			try {
				file = BricksHttpClient.instance.saveToTempFile(bytes, offset, length);
			} catch (IOException e) {
				throw new FileNotFoundException();
			}
			if (file == null) {
				throw new FileNotFoundException();
			}
			return file;
		}
	}

	/**
	 * Reads nothing of the body and answers the stub.
	 */
	private static final class StubProcessor extends BytesResponseProcessor<Stub> {
		@NonNull
		@Override
		public Stub process(byte[] bytes, int offset, int length) {
			return Stub.INSTANCE;
		}
	}

	private static final class BitmapProcessor extends BytesResponseProcessor<Bitmap> {
		private final BitmapLoadMeta meta;
		private final BitmapDecoder decoder;

		BitmapProcessor(BitmapLoadMeta meta, BitmapDecoder decoder) {
			this.meta = meta;
			this.decoder = decoder;
		}

		@NonNull
		@Override
		public Bitmap process(byte[] bytes, int offset, int length) throws Exception {
			Bitmap bitmap = decoder.decodeBitmap(bytes, offset, length, meta);
			if (bitmap == null) {
				throw new DecodeBitmapException("Error decoding bitmap");
			}
			return bitmap;
		}
	}

	private static final class SlicedBitmapProcessor extends BytesResponseProcessor<SlicedBitmap> {
		private final BitmapLoadMeta meta;

		SlicedBitmapProcessor(BitmapLoadMeta meta) {
			this.meta = meta;
		}

		@NonNull
		@Override
		public SlicedBitmap process(byte[] bytes, int offset, int length) throws Exception {
			SlicedBitmap bitmap = new OriginalSlicedBitmapFactory(BitmapDecoder.get()).create(bytes, offset, length, meta);
			if (bitmap == null) {
				throw new DecodeBitmapException("Error creating sliced bitmap");
			}
			return bitmap;
		}
	}

	/**
	 * Runs both processors over the same bytes; the second only when the first succeeded.
	 */
	private static final class PairProcessor<F, S> extends BytesResponseProcessor<Pair<F, S>> {
		private final BytesResponseProcessor<F> first;
		private final BytesResponseProcessor<S> second;

		PairProcessor(BytesResponseProcessor<F> first, BytesResponseProcessor<S> second) {
			this.first = first;
			this.second = second;
		}

		@NonNull
		@Override
		public Pair<F, S> process(byte[] bytes, int offset, int length) throws Exception {
			F f = first.process(bytes, offset, length);
			S s = second.process(bytes, offset, length);
			return new Pair<>(f, s);
		}
	}

	public static HttpCallOptions<File> fileOptions() {
		return fileOptions(null);
	}

	public static HttpCallOptions<File> fileOptions(@Nullable CacheControl cacheControl) {
		return new HttpCallOptions<>(new FileProcessor(), cacheControl);
	}

	public static HttpCallOptions<Stub> dontProcessOptions(@Nullable CacheControl cacheControl) {
		return new HttpCallOptions<>(new StubProcessor(), cacheControl);
	}

	public static HttpCallOptions<Bitmap> loadOptions(BitmapLoadMeta meta) {
		return loadOptions(meta, BitmapDecoder.get());
	}

	public static HttpCallOptions<Bitmap> loadOptions(BitmapLoadMeta meta, BitmapDecoder decoder) {
		return new HttpCallOptions<>(new BitmapProcessor(meta, decoder));
	}

	public static HttpCallOptions<SlicedBitmap> loadSlicedOptions(BitmapLoadMeta meta) {
		return new HttpCallOptions<>(new SlicedBitmapProcessor(meta));
	}

	/**
	 * The sliced bitmap and the saved file of the same body. Not cacheable forces the network.
	 */
	public static HttpCallOptions<Pair<SlicedBitmap, File>> loadSlicedWithFileOptions(BitmapLoadMeta meta, boolean cacheable) {
		return new HttpCallOptions<>(new PairProcessor<>(new SlicedBitmapProcessor(meta), new FileProcessor()),
				cacheable ? null : CacheControl.FORCE_NETWORK);
	}
}
