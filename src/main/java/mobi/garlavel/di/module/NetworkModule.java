/*
 * Dagger module with two singleton network bindings, both drawn from OkHttpClientFactory but from
 * different clients. The content client is exposed as is, and the API client backs the REST
 * interface. Both bindings are @Named, so callers must use the matching qualifier constant to
 * receive them.
 */
package mobi.garlavel.di.module;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.http.OkHttpClientFactory;
import mobi.garlavel.rest.retrofit.Authenticator;
import mobi.garlavel.rest.retrofit.RestDecoratorFactory;
import mobi.garlavel.rest.retrofit.Retrofit;
import mobi.garlavel.secretKeeper.SecretKeeper;
import mobi.garlavel.social.auth.AuthSessionManager;

import okhttp3.OkHttpClient;

@dagger.Module
public class NetworkModule {

    public static final String NAME_CONTENT_OKHTTP_CLIENT = "content_okhttp_client";
    public static final String NAME_FUN_REST_INTERFACE = "fun_rest_interface";

    @Provides
    @Singleton
    @Named(NAME_CONTENT_OKHTTP_CLIENT)
    public OkHttpClient provideContentOkHttpClient(OkHttpClientFactory okHttpClientFactory) {
        return okHttpClientFactory.contentClient();
    }

    @SuppressWarnings("PMD.NPathComplexity")
    @Provides
    @Singleton
    @Named(NAME_FUN_REST_INTERFACE)
    public Retrofit.FunRestInterface provideRequestInterface(AppInstallationManager appInstallationManager,
                                                             OkHttpClientFactory okHttpClientFactory,
                                                             AuthSessionManager authSessionManager,
                                                             RestDecoratorFactory restDecoratorFactory,
                                                             SecretKeeper secretKeeper
                                                             ) {
        // The steps run in order: the Authenticator takes the accepted installation, the auth
        // session and the SecretKeeper; the decorator factory pairs it with the API client;
        // Retrofit then creates the FunRestInterface implementation. Being @Singleton,
        // getAcceptedInstallation and getAuthSession are called once, at the first request for the
        // interface.
        return restDecoratorFactory.createRequestAdapter(new Authenticator(appInstallationManager.getAcceptedInstallation(),
                authSessionManager.getAuthSession(), secretKeeper), okHttpClientFactory.apiClient())
                .getRetrofit().create(Retrofit.FunRestInterface.class);
    }
}
