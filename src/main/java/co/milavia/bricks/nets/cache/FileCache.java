/*
 * Creates, fills and copies files in a "temp" folder under the external cache directory. The
 * constructor prepares that folder once through initTempCache. Every save and copy path then gets
 * its file from getTempFile, which uses File.createTempFile, so each call yields a new uniquely
 * named file. A copy goes through a file-channel transfer, while byte arrays and streams are
 * written through a buffered stream.
 */
package co.milavia.bricks.nets.cache;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.extras.utils.CacheDirProvider;
import co.milavia.bricks.extras.utils.CloseableUtilsExt;
import co.milavia.bricks.extras.utils.FileUtils;
import co.milavia.bricks.extras.utils.IOUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class FileCache {

  public FileCache() {
    initTempCache();
  }

  private File getTempDir() {
    return new File(CacheDirProvider.getExternalCacheDir(), "temp");
  }

  /**
   * Returns null on any IOException, including a missing source path. The whole source size is
   * transferred, starting at position 0.
   */
  public @Nullable File copyToTempFile(@NonNull String pathname) {
    FileInputStream in = null;
    FileOutputStream out = null;
    try {
      in = new FileInputStream(pathname);
      FileChannel src = in.getChannel();
      File tempFile = getTempFile(null, null);
      out = new FileOutputStream(tempFile);
      FileChannel dst = out.getChannel();
      dst.transferFrom(src, 0, src.size());
      return tempFile;
    } catch (IOException ignored) {
      return null;
    } finally {
      CloseableUtilsExt.close(in);
      CloseableUtilsExt.close(out);
    }
  }

  /**
   * File.createTempFile rejects prefixes shorter than three characters, so short ones are padded:
   * "ab" becomes "cache_ab", and a null or empty prefix becomes "cache". A null suffix gets the
   * default ".tmp".
   */
  public File getTempFile(@Nullable String prefix, @Nullable String suffix) throws IOException {
    File dir = getTempDir();
    if (TextUtils.isEmpty(prefix)) {
      prefix = "cache";
    } else if (prefix.length() < 3) {
      prefix = "cache_" + prefix;
    }
    return File.createTempFile(prefix, suffix, dir);
  }

  /**
   * Makes sure the temp path is a directory. A plain file in its place is deleted and replaced by
   * a directory, and any failure is only logged. The folder is then passed to FileUtils.deleteDir.
   */
  public void initTempCache() {
    File tempDir = getTempDir();
    if (tempDir.exists()) {
      if (!tempDir.isDirectory()) {
        if (tempDir.delete()) {
          if (!tempDir.mkdir()) {
            Log.d("FileCache", "Can not create directory " + tempDir);
          }
        } else {
          Log.d("FileCache", "Cannot delete file " + tempDir);
        }
      }
    } else if (!tempDir.mkdir()) {
      Log.d("FileCache", "Can not create directory " + tempDir);
    }
    FileUtils.deleteDir(tempDir);
  }

  public @Nullable File saveToTempFile(
      @Nullable byte[] bytes,
      int off,
      int len
  ) throws IOException {
    return saveToTempFile(bytes, off, len, null, null);
  }

  /**
   * Null bytes give null and create no file. off and len pick the slice that is written, and the
   * flush happens before the file is returned.
   */
  public @Nullable File saveToTempFile(
      final @Nullable byte[] bytes,
      int off,
      int len,
      @Nullable String prefix,
      @Nullable String suffix
  ) throws IOException {
    if (bytes == null) {
      return null;
    }
    FileOutputStream fileOutputStream = null;
    BufferedOutputStream bufferedOutputStream = null;
    try {
      File tempFile = getTempFile(prefix, suffix);
      fileOutputStream = new FileOutputStream(tempFile);
      bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
      bufferedOutputStream.write(bytes, off, len);
      bufferedOutputStream.flush();
      return tempFile;
    } finally {
      // Closing the buffered stream also closes the file stream it wraps.
      CloseableUtilsExt.close(bufferedOutputStream);
    }
  }

  /**
   * Reads the input to its end with the default 8192-byte handler but leaves it open. Both output
   * streams close through try-with-resources before the file is returned.
   */
  public @NonNull File saveToTempFile(
      @NonNull InputStream inputStream,
      @Nullable String prefix,
      @Nullable String suffix
  ) throws IOException {
    File tempFile = getTempFile(prefix, suffix);
    try (
        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)
    ) {
      IOUtils.copy(inputStream, bufferedOutputStream, IOUtils.StreamCopyHandler.defaultHandler());
    }

    return tempFile;
  }
}
