package mobi.garlavel.social.share;

import w51.FilePathResolver;

/**
 * Assigns the package-private path resolver; it must run before any copy result arrives.
 */
public final class FileShareFragmentInjector<S extends ShareContent> {

    public static <S extends ShareContent> void injectFilePathResolver(FileShareFragment<S> instance, FilePathResolver presenter) {
        instance.filePathResolver = presenter;
    }
}
