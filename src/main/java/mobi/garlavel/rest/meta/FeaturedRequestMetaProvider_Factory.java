package mobi.garlavel.rest.meta;

import android.media.AudioManager;

import gh0.IsNewFlagCriterion;

import j20.a_2;

import ud0.UserDataRepository;

import yz.c_2;

/**
 * Keeps three providers and resolves them only in get(), so building this factory needs none of
 * the dependencies yet.
 */
public final class FeaturedRequestMetaProvider_Factory implements c_2<FeaturedRequestMetaProvider> {
    private final a_2<AudioManager> audioManagerProvider;
    private final a_2<IsNewFlagCriterion> sendFlagIsNewCriterionProvider;
    private final a_2<UserDataRepository> userDataRepositoryProvider;

    public FeaturedRequestMetaProvider_Factory(
            a_2<AudioManager> audioManagerProvider,
            a_2<IsNewFlagCriterion> sendFlagIsNewCriterionProvider,
            a_2<UserDataRepository> userDataRepositoryProvider
    ) {
        this.audioManagerProvider = audioManagerProvider;
        this.sendFlagIsNewCriterionProvider = sendFlagIsNewCriterionProvider;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
    }

    /**
     * Each call fetches the audio manager, criterion and repository again and returns a new
     * FeaturedRequestMetaProvider. Nothing is cached.
     */
    @Override
    public FeaturedRequestMetaProvider get() {
        return newInstance(
                audioManagerProvider.get(),
                sendFlagIsNewCriterionProvider.get(),
                userDataRepositoryProvider.get()
        );
    }

    public static FeaturedRequestMetaProvider_Factory create(
            a_2<AudioManager> audioManagerProvider,
            a_2<IsNewFlagCriterion> sendFlagIsNewCriterionProvider,
            a_2<UserDataRepository> userDataRepositoryProvider
    ) {
        return new FeaturedRequestMetaProvider_Factory(
                audioManagerProvider,
                sendFlagIsNewCriterionProvider,
                userDataRepositoryProvider
        );
    }

    /**
     * Arguments pass straight to the constructor in the same order. The distinct types make a
     * reorder fail to compile.
     */
    public static FeaturedRequestMetaProvider newInstance(
            AudioManager audioManager,
            IsNewFlagCriterion sendFlagIsNewCriterion,
            UserDataRepository userDataRepository
    ) {
        return new FeaturedRequestMetaProvider(
                audioManager,
                sendFlagIsNewCriterion,
                userDataRepository
        );
    }
}
