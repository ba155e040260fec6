/*
 * Builds the FixedPositionContentLoader in AppModule from the fixed position experiment, resolved
 * at once, and six deferred collaborators. Because only the experiment is resolved, a get() call
 * costs one provider lookup plus six wrappers, and the Retrofit, downloader, preferences, Gson,
 * subscription and auth objects are not requested until the loader reads them. Each wrapper
 * memoizes its first result, so a loader sees one Retrofit instance through its wrapper however
 * often it asks.
 */
package ads;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fixedcontent.FixedPositionContentDownloader;
import mobi.garlavel.gallery_new.fixedPositionContent.FixedPositionContentLoader;
import mobi.garlavel.gallery_new.fixedPositionContent.FixedPositionExperiment;
import mobi.garlavel.rest.retrofit.Retrofit;
import mobi.garlavel.social.auth.AuthSessionManager;
import subscription.PaidSubscriptionCriterion;
import prefs.Preferences;
import dagger.Lazy;

public final class FixedPositionContentFactory implements Factory<FixedPositionContentLoader> {
    private final AppModule module;
    /**
     * The only input get() resolves eagerly, so its provider runs on every get() even though the
     * six others may never run.
     */
    private final javax.inject.Provider<FixedPositionExperiment> fixedPositionExperimentProvider;
    private final javax.inject.Provider<Retrofit> retrofitProvider;
    private final javax.inject.Provider<FixedPositionContentDownloader> fixedPositionContentDownloaderProvider;
    private final javax.inject.Provider<Preferences> preferencesProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<PaidSubscriptionCriterion> paidSubscriptionCriterionProvider;
    private final javax.inject.Provider<AuthSessionManager> authSessionManagerProvider;

    /**
     * Stores the providers only; no dependency is created while the factory itself is built.
     */
    public FixedPositionContentFactory(AppModule module, javax.inject.Provider<FixedPositionExperiment> fixedPositionExperimentProvider, javax.inject.Provider<Retrofit> retrofitProvider, javax.inject.Provider<FixedPositionContentDownloader> fixedPositionContentDownloaderProvider, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<PaidSubscriptionCriterion> paidSubscriptionCriterionProvider, javax.inject.Provider<AuthSessionManager> authSessionManagerProvider) {
        this.module = module;
        this.fixedPositionExperimentProvider = fixedPositionExperimentProvider;
        this.retrofitProvider = retrofitProvider;
        this.fixedPositionContentDownloaderProvider = fixedPositionContentDownloaderProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
        this.paidSubscriptionCriterionProvider = paidSubscriptionCriterionProvider;
        this.authSessionManagerProvider = authSessionManagerProvider;
    }

    @Override
    public FixedPositionContentLoader get() {
        // Left to right: fixedPositionExperimentProvider.get() runs first, then six
        // DoubleCheck.lazy wrappers are built in declared order, and none of the six underlying
        // providers is called by this line. If the experiment provider throws, no wrappers are
        // created.
        return provideFixedPositionContent(module, fixedPositionExperimentProvider.get(), dagger.internal.DoubleCheck.lazy(retrofitProvider), dagger.internal.DoubleCheck.lazy(fixedPositionContentDownloaderProvider), dagger.internal.DoubleCheck.lazy(preferencesProvider), dagger.internal.DoubleCheck.lazy(gsonProvider), dagger.internal.DoubleCheck.lazy(paidSubscriptionCriterionProvider), dagger.internal.DoubleCheck.lazy(authSessionManagerProvider));
    }

    /**
     * Static form of the constructor with the same eight arguments in the same order; the distinct
     * Provider types make a misordering fail to compile.
     */
    public static FixedPositionContentFactory create(AppModule module, javax.inject.Provider<FixedPositionExperiment> fixedPositionExperimentProvider, javax.inject.Provider<Retrofit> retrofitProvider, javax.inject.Provider<FixedPositionContentDownloader> fixedPositionContentDownloaderProvider, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<PaidSubscriptionCriterion> paidSubscriptionCriterionProvider, javax.inject.Provider<AuthSessionManager> authSessionManagerProvider) {
        return new FixedPositionContentFactory(module, fixedPositionExperimentProvider, retrofitProvider, fixedPositionContentDownloaderProvider, preferencesProvider, gsonProvider, paidSubscriptionCriterionProvider, authSessionManagerProvider);
    }

    /**
     * Retrofit, the downloader, preferences, Gson, the paid subscription criterion and the auth
     * session manager are all forwarded as Lazy wrappers, none obtained in this method.
     */
    public static FixedPositionContentLoader provideFixedPositionContent(AppModule module, FixedPositionExperiment fixedPositionExperiment, Lazy<Retrofit> retrofitProvider, Lazy<FixedPositionContentDownloader> fixedPositionContentDownloaderProvider, Lazy<Preferences> preferencesProvider, Lazy<Gson> gsonProvider, Lazy<PaidSubscriptionCriterion> paidSubscriptionCriterionProvider, Lazy<AuthSessionManager> authSessionManagerProvider) {
        // A null loader from createFixedPositionContentLoader throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createFixedPositionContentLoader(fixedPositionExperiment, retrofitProvider, fixedPositionContentDownloaderProvider, preferencesProvider, gsonProvider, paidSubscriptionCriterionProvider, authSessionManagerProvider));
    }
}
