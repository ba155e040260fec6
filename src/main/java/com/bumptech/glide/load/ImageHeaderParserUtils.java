package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import buffers.ByteBufferUtils;

/**
 * Utility classes for {@link com.bumptech.glide.load.ImageHeaderParser}s.
 */
public final class ImageHeaderParserUtils {
  /**
   * @see #getOrientation(List, InputStream, ArrayPool)
   */
  public static int getOrientation(
    @NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder
    rewinder, @NonNull final ArrayPool byteArrayPool) throws IOException {
    // Each parser gets its own stream, opened on the rewound descriptor, so a parser that reads
    // past the header never leaves the next parser partway through the file.
    return runIntParsers(parsers, new IntExtractor() {
      @Override
      public int extract(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
            byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          // is stays null if opening the stream throws. release hands its buffer back to
          // byteArrayPool.
          if (is != null) {
            is.release();
          }
          // Rewinding again after the parser, even when it throws, leaves the descriptor at the
          // start for the next parser and for the caller.
          rewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Parses an {@link com.bumptech.glide.load.ImageHeaderParser} to determine the orientation for
   * the image, or returns -1 if none can be obtained.
   *
   * @param parsers The ordered list of parsers to use to parse the orientation.
   * @param is      An {@link InputStream} to parse the orientation from. The stream is <em>not</em>
   *                closed, and it is the responsibility of the caller to do so.
   * @param byteArrayPool The pool to obtain arrays from.
   */
  public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, InputStream is,
                                   @NonNull final ArrayPool byteArrayPool)
          throws IOException {
    // A null stream gives -1, the same value as no parser finding an orientation.
    if (is == null) {
      return -1;
    }

    // Wrap the stream in order to make use of available marks if possible and guarantee that we
    // reset the stream when we're finished.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the stream so that every parser can reset it and read the header again.
    final InputStream finalIs = is;
    // 5MB.
    finalIs.mark(5 * 1024 * 1024 /*bytes*/);

    // The single mark set before the loop is the point every parser resets to. If a parser reads
    // more than the 5MB limit before reset, reset may throw IOException.
    return runIntParsers(parsers, new IntExtractor() {
      @Override
      public int extract(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(finalIs, byteArrayPool);
        } finally {
          // Resetting in finally returns the stream to the marked position whether the parser
          // returns or throws. The caller still owns the stream and must close it.
          finalIs.reset();
        }
      }
    });
  }

  /**
   * @see #getOrientation(List, InputStream, ArrayPool)
   */
  public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, final ByteBuffer buffer,
                                   @NonNull final ArrayPool byteArrayPool)
          throws IOException {
    if (buffer == null) {
      return -1;
    }

    return runIntParsers(parsers, new IntExtractor() {
      @Override
      public int extract(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(buffer, byteArrayPool);
        } finally {
          // Rewinding after each parser gives the next parser, and finally the caller, the buffer
          // from its start.
          ByteBufferUtils.rewind(buffer);
        }
      }
    });
  }

  /**
   * Parsers run in list order, and the first result other than -1 wins; later parsers are not
   * called. An empty list gives -1, and an IOException from any parser ends the loop and
   * propagates.
   */
  private static int runIntParsers(
          @NonNull List<ImageHeaderParser> parsers,
          IntExtractor extractor)
          throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = extractor.extract(parser);
      if (result != -1) {
        return result;
      }
    }

    return -1;
  }



  @NonNull
  public static ImageHeaderParser.ImageType getType(
    @NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder
    rewinder, @NonNull final ArrayPool byteArrayPool) throws IOException {
    // This works like the descriptor form of getOrientation: a fresh stream for each parser, with
    // a rewind before and after.
    return runTypeParsers(parsers, new TypeExtractor() {
      @Override
      public ImageHeaderParser.ImageType extract(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
            byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            is.release();
          }
          rewinder.rewindAndGet();
        }
      }
    });
  }

  @NonNull
  public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers,
                                                    InputStream is,
                                                    @NonNull final ArrayPool byteArrayPool)
          throws IOException {
    // A null stream gives UNKNOWN rather than an exception.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }


    // Wrap the stream in order to make use of available marks if possible and guarantee that we
    // reset the stream when we're finished.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    final InputStream finalIs = is;
    // This is the same 5MB mark as in getOrientation, shared by every parser through reset.
    finalIs.mark(5 * 1024 * 1024 /*bytes*/);

    return runTypeParsers(parsers, new TypeExtractor() {
      @Override
      public ImageHeaderParser.ImageType extract(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(finalIs);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  @NonNull
  public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers,
                                                    final ByteBuffer byteBuffer)
          throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return runTypeParsers(parsers, new TypeExtractor() {
      @Override
      public ImageHeaderParser.ImageType extract(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(byteBuffer);
        } finally {
          ByteBufferUtils.rewind(byteBuffer);
        }
      }
    });
  }

  /**
   * The first type other than UNKNOWN wins, so list order sets priority. An empty list gives
   * UNKNOWN.
   */
  @NonNull
  private static
  ImageHeaderParser.ImageType runTypeParsers(@NonNull List<ImageHeaderParser> parsers,
                                             TypeExtractor extractor) throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = extractor.extract(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * The extractors let one loop serve descriptors, streams and buffers; each one also resets or
   * rewinds its source.
   */
  private interface IntExtractor {
    int extract(ImageHeaderParser parser) throws IOException;
  }

  private interface TypeExtractor {
    ImageHeaderParser.ImageType extract(ImageHeaderParser parser) throws IOException;
  }
}
