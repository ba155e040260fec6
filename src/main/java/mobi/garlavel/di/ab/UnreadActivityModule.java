package mobi.garlavel.di.ab;

import dagger.Module;

/**
 * Activity-level part of the unread progress. The activity needs no binding of its own: the unread
 * managers and filters are provided per gallery (UnreadNewGalleryModule) and per fragment
 * (FragmentModule), and the unread data source per app (AppModule).
 */
@Module
public class UnreadActivityModule {
}
