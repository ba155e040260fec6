/*
 * Dagger factory for FeaturedRequestMetaProvider that wires in the system AudioManager, an
 * IsNewFlagCriterion and the UserDataRepository. It stores three providers and resolves them only
 * in get(), which passes one value from each to newInstance in the constructor's parameter order.
 */
package mobi.garlavel.rest.meta;

import android.media.AudioManager;

import criterion.IsNewFlagCriterion;

import javax.inject.Provider;

import mobi.garlavel.dialog.user.data.UserDataRepository;

import dagger.internal.Factory;

public final class FeaturedRequestMetaProvider_Factory implements Factory<FeaturedRequestMetaProvider> {
    private final Provider<AudioManager> audioManagerProvider;
    private final Provider<IsNewFlagCriterion> sendFlagIsNewCriterionProvider;
    private final Provider<UserDataRepository> userDataRepositoryProvider;

    public FeaturedRequestMetaProvider_Factory(
            Provider<AudioManager> audioManagerProvider,
            Provider<IsNewFlagCriterion> sendFlagIsNewCriterionProvider,
            Provider<UserDataRepository> userDataRepositoryProvider
    ) {
        this.audioManagerProvider = audioManagerProvider;
        this.sendFlagIsNewCriterionProvider = sendFlagIsNewCriterionProvider;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
    }

    @Override
    public FeaturedRequestMetaProvider get() {
        // Each call creates a new FeaturedRequestMetaProvider; the providers are asked in the
        // order audio manager, criterion, repository.
        return newInstance(
                audioManagerProvider.get(),
                sendFlagIsNewCriterionProvider.get(),
                userDataRepositoryProvider.get()
        );
    }

    /**
     * Static form of the constructor, taking the same three providers in the same order.
     */
    public static FeaturedRequestMetaProvider_Factory create(
            Provider<AudioManager> audioManagerProvider,
            Provider<IsNewFlagCriterion> sendFlagIsNewCriterionProvider,
            Provider<UserDataRepository> userDataRepositoryProvider
    ) {
        return new FeaturedRequestMetaProvider_Factory(
                audioManagerProvider,
                sendFlagIsNewCriterionProvider,
                userDataRepositoryProvider
        );
    }

    /**
     * Takes already-resolved values, for callers that hold the dependencies themselves.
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
