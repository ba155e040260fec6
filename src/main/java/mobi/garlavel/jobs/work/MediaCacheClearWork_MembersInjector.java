/*
 * Sets the single injectable field of a MediaCacheClearWork, its media cache manager, from a
 * provider read once per injectMembers call. Unlike the other work injectors beside it, this one
 * does not go through the base-work injector, so it sets no installation manager.
 */
package mobi.garlavel.jobs.work;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.cache.MediaCacheManager;

@DaggerGenerated
public final class MediaCacheClearWork_MembersInjector implements MembersInjector<MediaCacheClearWork> {
    private final Provider<MediaCacheManager> mMediaCacheManagerProvider;

    public MediaCacheClearWork_MembersInjector(Provider<MediaCacheManager> mMediaCacheManagerProvider2) {
        this.mMediaCacheManagerProvider = mMediaCacheManagerProvider2;
    }

    public static MembersInjector<MediaCacheClearWork> create(Provider<MediaCacheManager> mMediaCacheManagerProvider2) {
        return new MediaCacheClearWork_MembersInjector(mMediaCacheManagerProvider2);
    }

    @Override
    public void injectMembers(MediaCacheClearWork instance) {
        // The provider is asked on every call, so injecting two instances asks it twice. Whether
        // those instances share one manager depends on the provider's binding.
        injectMMediaCacheManager(instance, mMediaCacheManagerProvider.get());
    }

    @InjectedFieldSignature("mobi.garlavel.jobs.work.MediaCacheClearWork.mMediaCacheManager")
    public static void injectMMediaCacheManager(MediaCacheClearWork instance, MediaCacheManager mMediaCacheManager) {
        instance.mMediaCacheManager = mMediaCacheManager;
    }
}
