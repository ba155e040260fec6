package mobi.garlavel.storage;

import java.io.OutputStream;

/**
 * Writes a file's data into the stream of the file that FilesManipulator creates.
 */
public interface Copier {
    void copy(OutputStream destination) throws Exception;
}
