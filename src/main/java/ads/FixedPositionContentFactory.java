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
import xz.a_2;

/**
 * Only FixedPositionExperiment is resolved here.
 */
public final class FixedPositionContentFactory implements Factory<FixedPositionContentLoader> {
    /**
     * Retrofit, the downloader, preferences, Gson, the paid subscription criterion and the auth
     * session manager are all forwarded as a_2 wrappers, none obtained in this method.
     */
    public static FixedPositionContentLoader provideFixedPositionContent(AppModule module, FixedPositionExperiment fixedPositionExperiment, a_2<Retrofit> retrofitProvider, a_2<FixedPositionContentDownloader> fixedPositionContentDownloaderProvider, a_2<Preferences> preferencesProvider, a_2<Gson> gsonProvider, a_2<PaidSubscriptionCriterion> paidSubscriptionCriterionProvider, a_2<AuthSessionManager> authSessionManagerProvider) {
        return Preconditions.d(module.createFixedPositionContentLoader(fixedPositionExperiment, retrofitProvider, fixedPositionContentDownloaderProvider, preferencesProvider, gsonProvider, paidSubscriptionCriterionProvider, authSessionManagerProvider));
    }
}
