/*
 * Writes the file path resolver into the fragment's injected field; generic so it serves any share
 * content type.
 */
package mobi.garlavel.social.share;

import mobi.garlavel.storage.FilesManipulator;

public final class FileShareFragmentInjector<S extends ShareContent> {

    public static <S extends ShareContent> void injectFilePathResolver(FileShareFragment<S> instance, FilesManipulator presenter) {
        instance.filePathResolver = presenter;
    }
}
