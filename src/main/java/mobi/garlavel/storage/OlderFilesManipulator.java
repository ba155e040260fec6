package mobi.garlavel.storage;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shared storage as plain files in the public Pictures, Movies and Downloads folders (before
 * Android 10). A file whose copy fails is removed again.
 */
public class OlderFilesManipulator implements FilesManipulator {

    @Override
    public Uri createImageFile(String fileName, Copier copier) throws Exception {
        return create(Environment.DIRECTORY_PICTURES, fileName, copier);
    }

    @Override
    public Uri createVideoFile(String fileName, Copier copier) throws Exception {
        return create(Environment.DIRECTORY_MOVIES, fileName, copier);
    }

    @Override
    public Uri createFile(String fileName, Copier copier) throws Exception {
        return create(Environment.DIRECTORY_DOWNLOADS, fileName, copier);
    }

    @Override
    public String getRealPath(Uri uri) {
        return uri.getPath();
    }

    private Uri create(String directory, String fileName, Copier copier) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(directory);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            copier.copy(out);
        } catch (Exception e) {
            file.delete();
            throw e;
        }
        return Uri.fromFile(file);
    }
}
