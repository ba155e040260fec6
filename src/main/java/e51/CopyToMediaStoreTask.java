/*
 * Downloads the URL's content in doInBackground into a new shared-storage file that
 * FilesManipulator creates, and reports the result to the fragment through onSucceeded or
 * onFailed. The kind of file is picked from the MIME type guessed from the URL's extension. The
 * download is wrapped in a Copier, so it runs only when FilesManipulator calls it with the
 * destination stream.
 */
package e51;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.InputStream;
import java.net.URL;

import co.milavia.bricks.tasks.Task;

import mobi.garlavel.social.share.FileShareFragment;
import mobi.garlavel.storage.Copier;
import mobi.garlavel.storage.FilesManipulator;

/**
 * Downloads a remote file into the shared storage (Pictures for images, Movies for videos,
 * Downloads for anything else), for sharing. Params: the file url and the file name. The fragment
 * gets the uri of the new file, or onCopyFailed.
 */
public class CopyToMediaStoreTask extends Task<FileShareFragment<?>, String, Void, Uri> {

    private final FilesManipulator filesManipulator;

    public CopyToMediaStoreTask(FileShareFragment<?> fragment, FilesManipulator filesManipulator) {
        super(fragment, "TASK_COPY");
        this.filesManipulator = filesManipulator;
    }

    @Override
    protected Uri doInBackground(String... params) throws Exception {
        final String fileUrl = params[0];
        String fileName = params[1];
        // Only the input stream is closed here; the destination stream is not.
        Copier copier = destination -> {
            try (InputStream in = new URL(fileUrl).openStream()) {
                CopyToFilesTask.copy(in, destination);
            }
        };
        // The extension is read from the URL text: a path ending in clip.mp4 gives mp4, which maps
        // to video/mp4, so createVideoFile is used.
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        String mimeType = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // A missing or unknown extension leaves mimeType null, and the task falls through to
        // createFile.
        if (mimeType != null && mimeType.startsWith("image/")) {
            return filesManipulator.createImageFile(fileName, copier);
        } else if (mimeType != null && mimeType.startsWith("video/")) {
            return filesManipulator.createVideoFile(fileName, copier);
        }
        return filesManipulator.createFile(fileName, copier);
    }

    @Override
    protected void onSucceeded(FileShareFragment<?> fragment, Uri uri) {
        super.onSucceeded(fragment, uri);
        if (fragment != null) {
            fragment.setCopyUri(uri);
        }
    }

    @Override
    protected boolean onFailed(FileShareFragment<?> fragment, Exception error) {
        if (fragment != null) {
            fragment.onCopyFailed();
        }
        return true;
    }
}
