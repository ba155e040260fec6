/*
 * ExoPlayer data source that reads a media file from disk, bounding the readable length by the
 * final size recorded for that file in MediaCacheManager. open seeks to the requested position and
 * computes the bytes left from the cache entry, read copies at most that many bytes while
 * refreshing the entry's last-used time, and close releases the file and ends the transfer. open
 * must run before read; with no cache entry the stream has zero bytes and read returns -1.
 */
package mobi.garlavel.gallery.items.exoplayer;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import mobi.garlavel.cache.MediaCacheEntry;
import mobi.garlavel.cache.MediaCacheManager;

import logging.AppLogger;

/**
 * A data source for reading a local file.
 */
public final class FileDataSource extends BaseDataSource {
    /**
     * Thrown when an IOException is encountered while accessing the local file.
     */
    public static class FileDataSourceException extends IOException {

        public FileDataSourceException(IOException cause) {
            super(cause);
        }
    }

    private final MediaCacheManager mediaCache;
    private Uri uri;
    private RandomAccessFile file;
    private long bytesRemaining;
    private boolean opened;
    private MediaCacheEntry cacheEntry;

    public FileDataSource(MediaCacheManager cache) {
        // Passes false as the network flag, since reads come from local storage.
        super(false);
        mediaCache = cache;
    }

    @Override
    public long open(@NonNull DataSpec dataSpec) throws FileDataSourceException {
        try {
            transferInitializing(dataSpec);
            // The file is reopened only when the Uri object differs by reference; a repeat open
            // with the same instance reuses the handle and just seeks. close sets uri to null, so
            // the first open after close always creates a new RandomAccessFile.
            if (uri != dataSpec.uri) {
                uri = dataSpec.uri;
                file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            }
            file.seek(dataSpec.position);
            // The cache key is the text after the last '/' of the Uri string, so a path ending in
            // /abc.mp4 is looked up as abc.mp4.
            cacheEntry = mediaCache.getMediaCache(uri.toString().substring(uri.toString().lastIndexOf("/") + 1));
            if (cacheEntry == null) {
                bytesRemaining = 0;
            } else {
                // Example: a final size of 1000 and a position of 400 leave 600 bytes; a position
                // of 1200 gives -200, which the check below turns into an EOFException wrapped as
                // FileDataSourceException.
                bytesRemaining = cacheEntry.getFinalSize() - dataSpec.position;
            }

            if (bytesRemaining < 0) {
                throw new EOFException();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }

        opened = true;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
        // Without an entry from open, read logs and reports end of input; with one, every call,
        // even a zero-length one, refreshes its last-used time.
        if (cacheEntry == null) {
            AppLogger.logError("mMediaCacheEntry is null");
            return -1;
        }
        cacheEntry.setLastRecentUsedDate(System.currentTimeMillis());

        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }

        int bytesRead;
        try {
            // The read is capped at the bytes left from open, so nothing past the recorded final
            // size is returned; the value fits in int because it is at most readLength.
            int bytesToRead = (int) Math.min(bytesRemaining, readLength);
            bytesRead = file.read(buffer, offset, bytesToRead);
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }

        if (bytesRead == -1) {
            if (bytesRemaining != 0) {
                // The underlying file ended before the expected number of bytes were read.
                bytesRead = 0;
            } else {
                return -1;
            }
        }

        // Only positive counts shrink bytesRemaining and are reported to transfer listeners.
        if (bytesRead > 0) {
            bytesRemaining -= bytesRead;
            bytesTransferred(bytesRead);
        }
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws FileDataSourceException {
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        } finally {
            file = null;
            // transferEnded runs once per successful open even when closing the file throws,
            // because it sits in finally and is guarded by opened.
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }
}
