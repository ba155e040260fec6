package e51;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import co.milavia.bricks.tasks.Task;

import mobi.garlavel.social.share.FileShareFragment;

/**
 * Downloads a remote file into a folder of the app's own storage, for sharing. Params: the file
 * url, the folder path and the file name. The fragment gets the file, or onCopyFailed.
 */
public class CopyToFilesTask extends Task<FileShareFragment<?>, String, Void, File> {

    public CopyToFilesTask(FileShareFragment<?> fragment) {
        super(fragment, "TASK_COPY");
    }

    @Override
    protected File doInBackground(String... params) throws Exception {
        String fileUrl = params[0];
        File directory = new File(params[1]);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Can't create " + directory);
        }
        File file = new File(directory, params[2]);
        try (InputStream in = new URL(fileUrl).openStream();
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } catch (Exception e) {
            // A partly written file is not left behind.
            file.delete();
            throw e;
        }
        return file;
    }

    @Override
    protected void onSucceeded(FileShareFragment<?> fragment, File file) {
        super.onSucceeded(fragment, file);
        if (fragment != null) {
            fragment.setCopyFile(file);
        }
    }

    @Override
    protected boolean onFailed(FileShareFragment<?> fragment, Exception error) {
        if (fragment != null) {
            fragment.onCopyFailed();
        }
        return true;
    }

    static void copy(@NonNull InputStream in, @NonNull OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
