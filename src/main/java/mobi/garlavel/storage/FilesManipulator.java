package mobi.garlavel.storage;

import android.net.Uri;

/**
 * Creates files in the shared storage (the Pictures, Movies and Downloads collections) and
 * fills them through a Copier. Each create method returns the uri of the new file.
 */
public interface FilesManipulator {

    Uri createImageFile(String fileName, Copier copier) throws Exception;

    Uri createVideoFile(String fileName, Copier copier) throws Exception;

    Uri createFile(String fileName, Copier copier) throws Exception;

    /**
     * The file system path of a file this manipulator created, for the media scanner.
     */
    String getRealPath(Uri uri);
}
