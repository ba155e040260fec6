/*
 * Singleton that owns the Retrofit service for the privacy and consent endpoints and rebuilds it
 * when the server endpoint or domain changes. The constructor subscribes to the endpoint stream
 * and makes an Authenticator for each endpoint. That Authenticator is emitted once right away and
 * again on each domain change, and each emission replaces the lazily built service and HTTP cache.
 * The service and cache resolve one OkHttpClient through a shared LazyValue per rebuild, so
 * nothing is built until getPrivacy or getHttpCache is called. The first rebuild also asks the
 * PrivacyController to refresh.
 */
package mobi.garlavel.rest.retrofit;

import mobi.garlavel.secretKeeper.SecretKeeper;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import endpoints.EndpointProvider;

import mobi.garlavel.http.OkHttpClientFactory;

import kotlin.Unit;

import lazy.LazyFactory;
import common.LazyValue;

import mobi.garlavel.rest.domain.ChangeDomainObserver;
import mobi.garlavel.rest.domain.ChangeDomainObserverKt;
import mobi.garlavel.rest.gdpr.Gvl;
import mobi.garlavel.rest.gdpr.PrivacyStatus;
import mobi.garlavel.social.auth.AuthSessionManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import mobi.garlavel.privacy.PrivacyController;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

@Singleton
public class PrivacyRetrofit {
    /**
     * Null until the first rebuild, in which case getHttpCache returns null.
     */
    private LazyValue<Cache> mHttpCache;
    /**
     * Null until the first rebuild; getPrivacy reads it without a check, so it must not be called
     * before an endpoint has been emitted.
     */
    private LazyValue<Privacy> mPrivacy;
    private final Lazy<AuthSessionManager> mAuthSessionManager;
    private final Lazy<ChangeDomainObserver> mChangeDomainObserver;
    private final Lazy<OkHttpClientFactory> mOkHttpClientFactory;
    private final Lazy<PrivacyController> mPrivacyController;
    private final Lazy<RestDecoratorFactory> mRestDecoratorFactory;
    private final Lazy<SecretKeeper> mSecretKeeper;

    public interface Privacy {
        public static final String PRIVACY_2_STATUS_PATH = "app/privacy_v2";

        @PUT("app/privacy")
        Observable<RestResponse> acceptPrivacy(@Query("permissions") String str);

        @DELETE("app/privacy")
        Observable<RestResponse> deletePrivacyWithPermissions(@Query("permissions") String str);

        @GET("app/privacy_v2")
        Observable<Response<RestResponse<PrivacyStatus>>> getPrivacyStatus();

        @GET("app/gvl_v3")
        Observable<RestResponse<Gvl>> getGvl();

        @FormUrlEncoded
        @PUT("app/tc_string")
        Observable<RestResponse> putTCString(@Field("tc_string") String tcString);

        /**
         * Same endpoint as getPrivacyStatus, but the Cache-Control header asks to bypass HTTP
         * caching.
         */
        @GET("app/privacy_v2")
        @Headers({"Cache-Control: no-cache"})
        Observable<Response<RestResponse<PrivacyStatus>>> getPrivacyStatusNoCache();
    }

    /**
     * Most dependencies arrive as Lazy, so none of them is resolved until the first rebuild needs
     * it; the returned subscription is not kept.
     */
    @Inject
    public PrivacyRetrofit(Lazy<RestDecoratorFactory> mRestDecoratorFactory, Lazy<PrivacyController> mPrivacyController, Lazy<AuthSessionManager> mAuthSessionManager, EndpointProvider endpointProvider, Lazy<OkHttpClientFactory> mOkHttpClientFactory, Lazy<SecretKeeper> mSecretKeeper, Lazy<ChangeDomainObserver> mChangeDomainObserver) {
        // All fields are assigned before the subscription below, because if the endpoint stream
        // emits at once, createAuthenticator and create run inside this constructor and read them.
        this.mRestDecoratorFactory = mRestDecoratorFactory;
        this.mPrivacyController = mPrivacyController;
        this.mAuthSessionManager = mAuthSessionManager;
        this.mOkHttpClientFactory = mOkHttpClientFactory;
        this.mSecretKeeper = mSecretKeeper;
        this.mChangeDomainObserver = mChangeDomainObserver;
        // Rebuild the API for every endpoint and again on each domain change
        endpointProvider.getEndpoints()
                .map(endpoint -> createAuthenticator(endpoint))
                .switchMap(authenticator -> observeDomainChanges(authenticator))
                .doOnNext(authenticator -> create(authenticator))
                .subscribe();
    }

    private Authenticator createAuthenticator(String serverEndpoint) {
        // The token is fetched once per endpoint; domain changes reuse this Authenticator rather
        // than calling this method again.
        return new Authenticator(serverEndpoint, this.mAuthSessionManager.get().getToken(), this.mSecretKeeper.get());
    }

    public Privacy getPrivacy() {
        // Goes through the current LazyValue, which each rebuild replaces, so callers holding an
        // older Privacy keep using the older Authenticator.
        return this.mPrivacy.getValue();
    }

    public Cache getHttpCache() {
        // Read into a local so a rebuild cannot swap the field between the null check and the
        // read.
        LazyValue<Cache> lazyValue = this.mHttpCache;
        if (lazyValue == null) {
            return null;
        }
        return lazyValue.getValue();
    }

    public String getServerEndpoint() {
        // Comes from the decorator factory, not from the endpoint last emitted to this class.
        return this.mRestDecoratorFactory.get().getServerEndpoint();
    }

    private ObservableSource<Authenticator> observeDomainChanges(Authenticator authenticator) throws Exception {
        // The immediate Unit builds the service for a new endpoint right away, and each later
        // domain-change signal emits the same Authenticator again, causing another rebuild.
        // Because switchMap sits upstream, a new endpoint drops the previous domain-change stream.
        return Observable.merge(Observable.just(Unit.INSTANCE), ChangeDomainObserverKt.observeRx(this.mChangeDomainObserver.get()))
                .map(unit -> mapToAuthenticator(authenticator, unit));
    }

    private void create(Authenticator authenticator) {
        // One LazyValue is shared by the service and cache lambdas, so both resolve the client
        // through it instead of each calling createHttpClient.
        final LazyValue<OkHttpClient> httpMonitor = LazyFactory.create(() -> createHttpClient());
        // Checked before mPrivacy is replaced, so only the very first rebuild triggers the
        // controller refresh; domain changes and later endpoints do not.
        boolean isFirstCreation = this.mPrivacy == null;
        this.mPrivacy = LazyFactory.create(() -> createPrivacy(authenticator, httpMonitor));
        this.mHttpCache = LazyFactory.create(() -> getCache(httpMonitor));
        if (isFirstCreation) {
            // Runs after the new lazy values are in place, so the controller can reach the new
            // service through getPrivacy.
            this.mPrivacyController.get().refresh();
        }
    }

    private OkHttpClient createHttpClient() {
        // apiClient() is requested again on each rebuild, on first use of the service or cache.
        return this.mOkHttpClientFactory.get().apiClient();
    }

    /**
     * Ignores the domain-change signal and passes the same Authenticator on; the rebuild itself is
     * what a domain change causes.
     */
    private static Authenticator mapToAuthenticator(Authenticator authenticator, Unit unit) throws Exception {
        return authenticator;
    }

    private Privacy createPrivacy(Authenticator authenticator, LazyValue httpMonitor) {
        // The decorator factory builds the Retrofit adapter from the Authenticator and shared
        // client, and create(Privacy.class) turns the annotated interface into a callable service.
        return this.mRestDecoratorFactory.get().createPrivacyRequestAdapter(authenticator, (OkHttpClient) httpMonitor.getValue()).create(Privacy.class);
    }

    private static Cache getCache(LazyValue httpMonitor) {
        // Returns the cache configured on the shared client, which is null if that client has
        // none.
        return ((OkHttpClient) httpMonitor.getValue()).cache();
    }
}
