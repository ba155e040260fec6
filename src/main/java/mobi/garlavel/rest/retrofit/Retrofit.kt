/*
 * Keeps one current Retrofit proxy of FunRestInterface in `rest` and replaces it whenever its
 * inputs change. The endpoint stream becomes an Authenticator. Each Authenticator triggers one
 * immediate build and one more build per domain-change signal. `create` then stores a new lazy
 * holder, whose first read makes an OkHttp client and asks RestDecoratorFactory for the main-API
 * decorator, the one that carries the region header. Callers go through `rest.value` to a
 * FunRestInterface method, and Retrofit turns its annotations into the HTTP request and the
 * declared Call, Observable or Single.
 */
package mobi.garlavel.rest.retrofit

import mobi.garlavel.secretKeeper.SecretKeeper
import common.LazyValue
import dagger.Lazy
import endpoints.EndpointProvider
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import lazy.LazyFactory
import mobi.garlavel.bans.user.AppealList
import mobi.garlavel.bans.user.Ban
import mobi.garlavel.bans.user.BanList
import mobi.garlavel.bans.user.Strike
import mobi.garlavel.bans.user.StrikeList
import mobi.garlavel.http.OkHttpClientFactory
import mobi.garlavel.rest.content.CommentResponse
import mobi.garlavel.rest.content.CommentsFeedImpl
import mobi.garlavel.rest.content.DeleteResponsesList
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.RepliesFeed
import mobi.garlavel.rest.content.RepublishedCounter
import mobi.garlavel.rest.content.SmilesCounter
import mobi.garlavel.rest.domain.ChangeDomainObserver
import mobi.garlavel.rest.domain.observeRx
import mobi.garlavel.social.auth.AuthSessionManager
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Holds the app's main REST API. It is rebuilt for every endpoint the provider emits and again on
 * each domain change, like PrivacyRetrofit; the API is a LazyValue, so the HTTP client is only built
 * on first use.
 *
 * Every path is relative to the server endpoint (RestDecoratorFactory.serverEndpoint, which ends
 * with a slash). Parameters go in the query string, except uploaded files, which are multipart
 * parts. Each answer is the RestResponse envelope {"status": .., "data": ..}.
 */
@Singleton
class Retrofit @Inject constructor(
    private val restDecoratorFactory: Lazy<RestDecoratorFactory>,
    private val authSessionManager: Lazy<AuthSessionManager>,
    endpointProvider: EndpointProvider,
    private val httpClientFactory: Lazy<OkHttpClientFactory>,
    private val secretKeeper: Lazy<SecretKeeper>,
    private val changeDomainObserver: Lazy<ChangeDomainObserver>
) {

    /**
     * Set when the first endpoint is emitted, and replaced on every rebuild; Java reads it as a
     * field.
     */
    lateinit var rest: LazyValue<FunRestInterface>

    /**
     * `rest` is lateinit, so reading it before the endpoint provider's first emission throws
     * UninitializedPropertyAccessException. Only an emission runs `create`; the constructor does
     * not.
     */
    init {
        // Chain: endpoint to Authenticator; switchMap disposes the domain-change subscription of
        // the previous endpoint. `merge(just(Unit), …)` builds at once for the new endpoint and
        // again on each domain change, each time with that endpoint's Authenticator. Example:
        // endpoint E1 then two domain changes gives three builds with Authenticator(E1); a later
        // E2 stops listening for E1 and builds once with Authenticator(E2).
        endpointProvider.getEndpoints()
            .map { endpoint -> createAuthenticator(endpoint) }
            .switchMap { authenticator ->
                Observable.merge(Observable.just(Unit), changeDomainObserver.get().observeRx())
                    .map { authenticator }
            }
            .doOnNext { authenticator -> create(authenticator) }
            .subscribe()
    }

    /**
     * Read through the factory on each access, so it gives the current custom or configured URL.
     * That can differ from the base URL of the current `rest` if the setting changed after the
     * last rebuild.
     */
    val serverEndpoint: String
        get() = restDecoratorFactory.get().serverEndpoint

    /**
     * Built on the session, so the token is read for each request: a sign-in or sign-out reaches
     * the next request without a rebuild.
     */
    private fun createAuthenticator(serverEndpoint: String): Authenticator =
        Authenticator(serverEndpoint, authSessionManager.get().authSession, secretKeeper.get())

    /**
     * Called on every rebuild. The previous holder is dropped but not closed, so callers still
     * holding the old `rest.value` keep using the old base URL and client.
     */
    private fun create(authenticator: Authenticator) {
        // A new client holder per rebuild, so builds never share a client. Nothing reads
        // `httpClient.value` except the `rest` lambda below, so the client is created no earlier
        // than the API itself.
        val httpClient: LazyValue<OkHttpClient> = LazyFactory.create { httpClientFactory.get().apiClient() }
        // The base URL is taken from `restDecoratorFactory.serverEndpoint` when this lambda first
        // runs, not when `create` is called. A domain change followed by a first read therefore
        // picks up the endpoint current at that read.
        rest = LazyFactory.create {
            // createRequestAdapter adds the region header. RegionManager is fetched through its
            // Lazy only here, on first API use.
            restDecoratorFactory.get().createRequestAdapter(authenticator, httpClient.value).create(FunRestInterface::class.java)
        }
    }

    interface FunRestInterface {

        // ---- sign-in (OAuth form answers, not the envelope) ----

        @FormUrlEncoded
        @POST("oauth/token")
        fun getToken(@FieldMap fields: Map<String, String>): Observable<co.`milavia`.auth.rest.content.AccessToken>

        /**
         * The answer is wrapped in Retrofit's Response, not RestResponse, so the caller gets the
         * HTTP status and headers and no envelope is decoded. The token goes in the form body
         * rather than the URL.
         */
        @FormUrlEncoded
        @POST("oauth/revoke")
        fun revokeToken(@Field("token") token: String?): Observable<Response<Void>>

        /**
         * All three values are form fields in the request body, so none of them shows in the URL
         * or query logs. The answer is still the envelope, without payload.
         */
        @FormUrlEncoded
        @POST("oauth/google_migration")
        fun migrateGoogleAccount(
            @Field("uid") uid: String?,
            @Field("token") token: String?,
            @Field("old_token") oldToken: String?
        ): Observable<RestResponse<Void>>

        // ---- account: the signed-in user ----

        @GET("account")
        fun getAccount(): Observable<RestResponse<mobi.garlavel.rest.content.User>>

        /**
         * Same request as getAccount; a Call can be run synchronously with execute() or enqueued
         * with a callback, for code outside Rx. Each Call runs once; clone() is needed to repeat
         * it.
         */
        @GET("account")
        fun getAccountCall(): Call<RestResponse<mobi.garlavel.rest.content.User>>

        /**
         * Returns a Call, so nothing is sent until the caller executes or enqueues it.
         */
        @GET("account/covers")
        fun getCoverFeed(): Call<RestResponse<mobi.garlavel.rest.content.CoverFeed>>

        /**
         * Same request as changeEmail, in Call form; keep the two in step if the path or parameter
         * changes.
         */
        @PUT("account/email")
        fun putEmail(@Query("email") email: String?): Call<RestResponse<Void>>

        /**
         * The email travels URL-encoded in the query, e.g. "a+b@x" becomes "a%2Bb%40x".
         */
        @PUT("account/email")
        fun changeEmail(@Query("email") email: String?): Observable<RestResponse<Void>>

        /**
         * No parameters; the request carries only the common headers, including authorization.
         */
        @POST("account/email/confirm")
        fun confirmEmail(): Observable<RestResponse<Void>>

        /**
         * The phone number goes in the query; null omits it, leaving the parameter out of the URL.
         */
        @PUT("account/phone")
        fun putPhone(@Query("phone") phone: String?): Observable<RestResponse<Void>>

        /**
         * The code from the confirmation step goes in the query string of a POST with no body.
         */
        @POST("account/phone/confirm")
        fun confirmPhone(@Query("code") code: String?): Observable<RestResponse<Void>>

        /**
         * The address is a query parameter of a POST with an empty body.
         */
        @POST("account/password/reset")
        fun passwordChangeRequest(@Query("email") email: String?): Call<RestResponse<Void>>

        /**
         * Call form: the caller decides when the request runs.
         */
        @POST("account/data_deletion")
        fun requestDataDeletion(@Query("email") email: String?): Call<RestResponse<Void>>

        /**
         * Each of the three values is optional; only the non-null ones appear in the query string.
         */
        @PUT("account/about")
        fun putAccountAbout(@Query("about") about: String?, @Query("sex") sex: String?, @Query("birth_date") birthDate: String?): Observable<RestResponse<Void>>

        @Multipart
        @PUT("account/photo")
        fun putAccountPhoto(@Part file: MultipartBody.Part): Observable<RestResponse<mobi.garlavel.rest.content.UploadedPhoto>>

        /**
         * Same multipart shape as putAccountPhoto; the answer type differs.
         */
        @Multipart
        @PUT("account/cover")
        fun putAccountCover(@Part file: MultipartBody.Part): Observable<RestResponse<mobi.garlavel.rest.content.UploadedCover>>

        /** Posts a gif or a video made in the studio, with its caption file and editing options; the answer is the upload task to poll. */
        @Multipart
        @POST("content")
        fun uploadMedia(
            @Query("type") contentType: String?,
            @Query("tags") tags: String?,
            @Query("publish_at") publishAt: Long?,
            @Query("only_for_subscribers") forSubscribersOnly: Boolean,
            @Query("lat") latitude: Double?,
            @Query("lon") longitude: Double?,
            @QueryMap options: Map<String, String>,
            @Part file: MultipartBody.Part,
            @Part caption: MultipartBody.Part?
        ): Observable<RestResponse<mobi.garlavel.rest.content.TaskInfo>>

        /**
         * A PUT without parameters or body.
         */
        @PUT("account/setup_finished")
        fun setupFinished(): Observable<RestResponse<Void>>

        /**
         * The payload type comes from the inapp promotion model.
         */
        @GET("account/promotion")
        fun getActivePromotion(): Observable<RestResponse<mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus>>

        /**
         * DELETE on the same path as getActivePromotion.
         */
        @DELETE("account/promotion")
        fun cancelPromotion(): Observable<RestResponse<Void>>

        /**
         * Every receipt field is a nullable query value; a null field is left out, not sent empty.
         */
        @POST("account/purchases")
        fun makePurchase(
            @Query("receipt") receipt: String?,
            @Query("receipt_type") receiptType: String?,
            @Query("purchase_type") purchaseType: String?,
            @Query("item") item: String?,
            @Query("order_id") orderId: String?
        ): Observable<RestResponse<Void>>

        /**
         * Same path as makePurchase, read with GET.
         */
        @GET("account/purchases")
        fun getActivePurchases(): Observable<RestResponse<mobi.garlavel.rest.inapps.ActivePurchasesResponse>>

        /**
         * Lists colours that changeGarviVo can then set.
         */
        @GET("account/nick_colors")
        fun getAvailableColors(): Observable<RestResponse<mobi.garlavel.rest.inapps.NickColorsResponse>>

        /**
         * The colour value goes in the query as given.
         */
        @PUT("account/nick_color")
        fun changeGarviVo(@Query("color") color: String?): Observable<RestResponse<Void>>

        /**
         * The payload type comes from the dialog user data model.
         */
        @GET("account/gender_age")
        fun getGenderAge(): Observable<RestResponse<mobi.garlavel.dialog.user.data.UserData>>

        /**
         * Same path as getGenderAge; both values are optional query parameters.
         */
        @PUT("account/gender_age")
        fun putGenderAge(@Query("sex") gender: String?, @Query("birth_date") birthDate: String?): Observable<RestResponse<Void>>

        /**
         * The time-zone string is URL-encoded, so a "/" inside it is sent as %2F.
         */
        @PUT("account/timezone")
        fun updateTimeZone(@Query("timezone") timezone: String?): Observable<RestResponse<Void>>

        // ---- bans, strikes and appeals of the signed-in user ----

        @GET("account/bans")
        fun getBans(): Observable<RestResponse<BanList>>

        /**
         * The ban id is path-encoded, so a "/" in it becomes %2F and stays one segment.
         */
        @GET("account/bans/{id}")
        fun getBan(@Path("id") banId: String?): Observable<RestResponse<Ban>>

        /**
         * The Boolean is sent as "true" or "false".
         */
        @PUT("account/bans/{id}/viewed")
        fun banViewed(@Path("id") banId: String?, @Query("viewed") viewed: Boolean): Observable<RestResponse<Void>>

        /**
         * The POST has no body; the ban id alone picks the ban to appeal.
         */
        @POST("account/bans/{id}/appeal")
        fun createAppealForBan(@Path("id") banId: String?): Observable<RestResponse<Void>>

        /**
         * Mirrors getBans for strikes.
         */
        @GET("account/strikes")
        fun getStrikes(): Observable<RestResponse<StrikeList>>

        /**
         * The id fills the {id} segment; null throws before sending.
         */
        @GET("account/strikes/{id}")
        fun getStrike(@Path("id") strikeId: String?): Observable<RestResponse<Strike>>

        /**
         * Like banViewed, the flag is sent as "true" or "false".
         */
        @PUT("account/strikes/{id}/viewed")
        fun strikeViewed(@Path("id") strikeId: String?, @Query("viewed") viewed: Boolean): Observable<RestResponse<Void>>

        /**
         * Same shape as createAppealForBan, on the strikes path.
         */
        @POST("account/strikes/{id}/appeal")
        fun createAppealForStrike(@Path("id") strikeId: String?): Observable<RestResponse<Void>>

        /**
         * Returns the appeals created by the two appeal calls above.
         */
        @GET("account/appeals")
        fun getAppeals(): Observable<RestResponse<AppealList>>

        /**
         * Cancels one appeal by its id from getAppeals.
         */
        @DELETE("account/appeals/{id}")
        fun cancelAppeal(@Path("id") appealId: String?): Observable<RestResponse<Void>>

        /** A moderator's strike against a user, for a content item or a comment. */
        @POST("users/{id}/strikes")
        fun strikeUser(
            @Path("id") userId: String?,
            @Query("cid") contentId: String?,
            @Query("comment_id") commentId: String?,
            @Query("reason") banReason: String?,
            @Query("min_duration") minDurationSec: Long,
            @Query("max_duration") maxDurationSec: Long
        ): Observable<RestResponse<Void>>

        /**
         * Removes the banned mark of one content item, addressed by path.
         */
        @DELETE("content/{cid}/banned")
        fun deleteBanContent(@Path("cid") contentId: String?): Observable<RestResponse<Void>>

        /**
         * Both ids are path segments and must be non-null; from and feed_source are optional query
         * values.
         */
        @DELETE("content/{cid}/comments/{id}/banned")
        fun deleteBanComment(
            @Path("cid") contentId: String?,
            @Path("id") commentId: String?,
            @Query("from") from: String?,
            @Query("feed_source") feedSource: String?
        ): Observable<RestResponse<Void>>

        // ---- app, installation, settings ----

        @POST("app/shares")
        fun postAppShare(@Query("type") type: String?, @Query("to") to: String?): Call<RestResponse<Void>>

        /**
         * A Single emits one value or one error, as the answer is a single request.
         */
        @GET("app/preferences")
        fun getAppPreferences(): Single<RestResponse<mobi.garlavel.prefer.repository.dto.AppPreferencesHolderDto>>

        /**
         * The DTO is sent as a JSON body through the Gson converter, not as query parameters.
         */
        @PUT("app/preferences")
        fun applyAppPreferences(@Body preferences: mobi.garlavel.prefer.repository.dto.AppPreferencesApplyingHolderDto): Single<RestResponse<Void>>

        /**
         * Returns the raw Response, so a non-2xx status reaches the caller as a value with its
         * code.
         */
        @PUT("app/push_token")
        fun putPushToken(@Query("type") type: String?, @Query("token") token: String?): Observable<Response<Void>>

        /**
         * ResponseBody skips the Gson converter: the caller gets the raw settings body and parses
         * it itself.
         */
        @GET("app/settings")
        fun getAppSettingsRaw(): Observable<Response<ResponseBody>>

        /**
         * The no-cache request header makes OkHttp's cache check with the server before it may
         * reuse a stored answer; otherwise this is the same request as getAppSettingsRaw.
         */
        @GET("app/settings")
        @Headers("Cache-Control: no-cache")
        fun getAppSettingsRawNoCache(): Observable<Response<ResponseBody>>

        /**
         * No parameters; the suggested region is returned in the envelope.
         */
        @GET("app/geo_ip_region")
        fun suggestedRegion(): Observable<RestResponse<mobi.garlavel.rest.content.Region>>

        /**
         * The hash is passed as given and URL-encoded into the query.
         */
        @POST("app/installation/migrate")
        fun migrateInstHashForAuthorized(@Query("hash") encodedHash: String?): Observable<RestResponse<Void>>

        /**
         * Returns the time of the next issue in the envelope payload.
         */
        @GET("app/issues/next")
        fun getNextIssueTime(): Observable<RestResponse<mobi.garlavel.orm.model.NextIssueTime>>

        /** The attribution data goes as the JSON body. */
        @POST("stats/appsflyer")
        fun sendAppsFlyerStats(@Body data: Any): Single<RestResponse<Void>>

        // ---- content ----

        @GET("content/{cid}")
        fun getContent(@Path("cid") contentId: String?): Call<RestResponse<GarlaVel>>

        /**
         * Same request as getContent, as a Single for Rx callers.
         */
        @GET("content/{cid}")
        fun getContentRx(@Path("cid") contentId: String?): Single<RestResponse<GarlaVel>>

        /** The content item with the items around it, as opened from a comment. */
        @GET("content/{cid}/comments_content")
        fun getCommentsContent(
            @Path("cid") contentId: String?,
            @Query("limit") limit: Int?,
            @Query("comment_id") commentId: String?,
            @Query("prev") prev: String?,
            @Query("next") next: String?,
            @Query("limit_before") before: Int?,
            @Query("limit_after") after: Int?
        ): Observable<RestResponse<GarlaVelFeed>>

        /**
         * DELETE on the content path; the payload is not read.
         */
        @DELETE("content/{cid}")
        fun deleteContent(@Path("cid") contentId: String?): Observable<RestResponse<Void>>

        /**
         * Every field after the id is nullable, so the query holds only the fields passed.
         * Example: tags "a,b" and all else null sends only tags=a%2Cb.
         */
        @PATCH("content/{cid}")
        fun patchContent(
            @Path("cid") contentId: String?,
            @Query("tags") tags: String?,
            @Query("only_for_subscribers") onlyForSubscribers: Boolean?,
            @Query("publish_at") publishAtSec: Long?,
            @Query("description") description: String?,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?
        ): Observable<RestResponse<Void>>

        /**
         * Same field as the description in patchContent, on its own path.
         */
        @PUT("content/{cid}/description")
        fun updateDescription(@Path("cid") contentId: String?, @Query("description") description: String?): Observable<RestResponse<Void>>

        /**
         * Call form of setting tags alone.
         */
        @PUT("content/{cid}/tags")
        fun putTags(@Path("cid") contentId: String?, @Query("tags") tags: String?): Call<RestResponse<Void>>

        /**
         * The category ids from this list are the values putContentCategories sends.
         */
        @GET("content/categories")
        fun getRootContentCategories(): Observable<RestResponse<mobi.garlavel.studio.publish.categories.entity.ContentCategoriesResponse>>

        /**
         * A List query value is repeated once per element: ["x","y"] gives
         * categories=x&categories=y. An empty list sends no categories parameter at all. Nothing?
         * means the payload can only be null.
         */
        @PUT("content/{cid}/categories")
        fun putContentCategories(@Path("cid") contentId: String?, @Query("categories") categories: List<String>): Observable<RestResponse<Nothing?>>

        /**
         * PUT adds the smile and DELETE removes it; both return the updated SmilesCounter.
         */
        @PUT("content/{cid}/smiles")
        fun putSmile(@Path("cid") contentId: String?, @Query("from") from: String?, @Query("feed_source") feedSource: String?): Observable<RestResponse<SmilesCounter>>

        /**
         * Same path as putSmile; only the HTTP method differs.
         */
        @DELETE("content/{cid}/smiles")
        fun deleteSmile(@Path("cid") contentId: String?, @Query("from") from: String?, @Query("feed_source") feedSource: String?): Observable<RestResponse<SmilesCounter>>

        /**
         * The unsmile pair mirrors the smile pair on its own path.
         */
        @PUT("content/{cid}/unsmiles")
        fun putUnsmile(@Path("cid") contentId: String?, @Query("from") from: String?, @Query("feed_source") feedSource: String?): Observable<RestResponse<SmilesCounter>>

        /**
         * Removes an unsmile; returns the updated counter.
         */
        @DELETE("content/{cid}/unsmiles")
        fun deleteUnsmile(@Path("cid") contentId: String?, @Query("from") from: String?, @Query("feed_source") feedSource: String?): Observable<RestResponse<SmilesCounter>>

        /**
         * PUT republishes and DELETE undoes it; both return the updated RepublishedCounter.
         */
        @PUT("content/{cid}/republished")
        fun republishContent(@Path("cid") contentId: String?, @Query("from") from: String?, @Query("feed_source") feedSource: String?): Observable<RestResponse<RepublishedCounter>>

        /**
         * Same path as republishContent; only the HTTP method differs.
         */
        @DELETE("content/{cid}/republished")
        fun deleteRepublishedContent(@Path("cid") contentId: String?, @Query("from") from: String?, @Query("feed_source") feedSource: String?): Observable<RestResponse<RepublishedCounter>>

        /**
         * Pin and unpin share one path and differ only by method.
         */
        @PUT("content/{cid}/pinned")
        fun putPin(@Path("cid") contentId: String?): Observable<RestResponse<Void>>

        /**
         * DELETE on the path of putPin.
         */
        @DELETE("content/{cid}/pinned")
        fun deletePin(@Path("cid") contentId: String?): Observable<RestResponse<Void>>

        /**
         * The type carries the report reason; from and feed_source are optional.
         */
        @PUT("content/{cid}/abuse")
        fun putAbuse(@Path("cid") contentId: String?, @Query("type") type: String?, @Query("from") from: String?, @Query("feed_source") feedSource: String?): Observable<RestResponse<Void>>

        /** Counts a share or a save of a content item. */
        @POST("content/{cid}/stats")
        fun contentStat(
            @Path("cid") contentId: String?,
            @Query("feed_source") feedSource: String?,
            @Query("action") action: String?,
            @Query("type") type: String?,
            @Query("from") from: String?,
            @Query("variant") variant: String?
        ): Single<RestResponse<Void>>

        /**
         * Polled with the task id from uploadMedia, uploadContent or uploadContentInChat.
         */
        @GET("content/upload_status/{id}")
        fun getUploadStatusRx(@Path("id") taskId: String?): Observable<RestResponse<mobi.garlavel.rest.content.TaskInfo>>

        // ---- feeds ----

        @GET("feeds/featured")
        fun getFeatured(
            @Query("limit") limit: Int,
            @Query("cid") initialContentId: String?,
            @Query("prev") prev: String?,
            @Query("next") next: String?,
            @QueryMap meta: Map<String, String>
        ): Call<RestResponse<GarlaVelFeed>>

        /**
         * The cursor parameter is filled from the argument named requestId; skip is always sent,
         * since an Int cannot be null.
         */
        @GET("feeds/collective")
        fun getCollective(
            @Query("skip") skipCount: Int,
            @Query("direction") direction: String?,
            @Query("cursor") requestId: String?,
            @Query("cid") contentId: String?
        ): Call<RestResponse<GarlaVelFeed>>

        /**
         * No paging parameters; a single page is returned.
         */
        @GET("feeds/collective/top")
        fun getTopCollective(): Observable<RestResponse<GarlaVelFeed>>

        /**
         * limit is always sent; last_id, cursor and cid only when non-null.
         */
        @GET("feeds/recommended")
        fun getRecommended(
            @Query("limit") limit: Int,
            @Query("last_id") lastId: String?,
            @Query("cursor") cursor: String?,
            @Query("cid") contentId: String?
        ): Call<RestResponse<GarlaVelFeed>>

        /**
         * Observable form of the prev/next paging used by the other feeds.
         */
        @GET("feeds/reads")
        fun getReadsFeed(@Query("limit") limit: Int, @Query("prev") prev: String?, @Query("next") next: String?): Observable<RestResponse<GarlaVelFeed>>

        /**
         * Several ids go in one parameter, already joined by the caller. The raw Response gives
         * the status without an envelope.
         */
        @PUT("feeds/reads")
        fun putReads(@Query("ids") joinedIds: String?): Observable<Response<Void>>

        /**
         * Only limit is sent.
         */
        @GET("feeds/extra_elements")
        fun getExtraElements(@Query("limit") limit: Int): Observable<RestResponse<mobi.garlavel.rest.content.extraElements.ExtraElements>>

        /**
         * The element id comes from getExtraElements.
         */
        @PUT("feeds/extra_elements/{id}/viewed")
        fun putViewedElement(@Path("id") elementId: String?): Observable<RestResponse<Void>>

        // ---- timelines ----

        @GET("timelines/subscriptions")
        fun getSubscriptionsTimeline(@Query("limit") limit: Int, @Query("prev") prev: String?, @Query("next") next: String?): Call<RestResponse<GarlaVelFeed>>

        /**
         * The map adds extra query parameters next to sort, prev and next; Retrofit throws if any
         * key or value in it is null.
         */
        @GET("timelines/users/{id}")
        fun getUserTimeline(
            @Path("id") userId: String?,
            @Query("sort") sort: String?,
            @Query("prev") prev: String?,
            @Query("next") next: String?,
            @QueryMap params: Map<String, String>
        ): Call<RestResponse<GarlaVelFeed>>

        /**
         * Returns the Call form with limit and cursor paging.
         */
        @GET("timelines/users/{id}/featured")
        fun getUserFeatured(
            @Path("id") userId: String?,
            @Query("limit") limit: Int,
            @Query("prev") prev: String?,
            @Query("next") next: String?
        ): Call<RestResponse<GarlaVelFeed>>

        // ---- channels, tags and search ----

        @GET("channels")
        fun getChannels(): Call<RestResponse<mobi.garlavel.rest.content.Explore>>

        /**
         * The channel id is a path segment; the paging values are query parameters.
         */
        @GET("channels/{id}")
        fun getChannelById(@Path("id") id: String?, @Query("limit") limit: Int, @Query("prev") prev: String?, @Query("next") next: String?): Call<RestResponse<GarlaVelFeed>>

        /**
         * The tag is path-encoded, so spaces become %20 and "/" becomes %2F inside the one
         * segment.
         */
        @GET("channels/tag/{tag}")
        fun getChannelByTag(@Path("tag") tag: String?, @Query("limit") limit: Int, @Query("prev") prev: String?, @Query("next") next: String?): Call<RestResponse<GarlaVelFeed>>

        /**
         * Here the tag goes in the query, not the path as in getChannelByTag.
         */
        @GET("search/content")
        fun searchContentByTag(@Query("tag") tag: String?, @Query("limit") limit: Int, @Query("prev") prev: String?, @Query("next") next: String?): Call<RestResponse<GarlaVelFeed>>

        /**
         * q is the typed text, URL-encoded.
         */
        @GET("search/tags")
        fun searchTags(@Query("q") query: String?): Observable<RestResponse<mobi.garlavel.rest.content.TagsFeed>>

        /**
         * Same paging shape as searchMentionUsers, on another path.
         */
        @GET("search/users")
        fun searchUser(@Query("q") query: String?, @Query("limit") limit: Int, @Query("prev") prev: String?, @Query("next") next: String?): Observable<RestResponse<mobi.garlavel.rest.content.SearchUsersResponse>>

        /**
         * Paged like searchUser, but on the mentions path.
         */
        @GET("search/users/mentions")
        fun searchMentionUsers(@Query("q") query: String?, @Query("limit") limit: Int, @Query("prev") prev: String?, @Query("next") next: String?): Observable<RestResponse<mobi.garlavel.rest.content.SearchUsersResponse>>

        // ---- users ----

        @GET("users/{id}")
        fun getUser(@Path("id") userId: String?): Call<RestResponse<mobi.garlavel.rest.content.User>>

        /**
         * Same request as getUser, as an Observable.
         */
        @GET("users/{id}")
        fun getUserRx(@Path("id") userId: String?): Observable<RestResponse<mobi.garlavel.rest.content.User>>

        /**
         * The payload is a JSON array, so the envelope's data is a List.
         */
        @GET("users/{id}/achievements")
        fun getUserAchievements(@Path("id") userId: String?): Observable<RestResponse<List<mobi.garlavel.achievements.model.entities.AchievementInfo>>>

        /**
         * The nick is path-encoded, so a nick with "/" stays one segment.
         */
        @GET("users/by_nick/{nick}")
        fun getUserByNick(@Path("nick") nick: String?): Call<RestResponse<mobi.garlavel.rest.content.User>>

        /**
         * The reason is sent under the parameter name type.
         */
        @PUT("users/{id}/abuse")
        fun abuseProfile(@Path("id") userId: String?, @Query("type") reason: String?): Call<RestResponse<Void>>

        /**
         * Both type and from are optional.
         */
        @POST("users/{id}/shares")
        fun shareProfile(@Path("id") userId: String?, @Query("type") shareType: String?, @Query("from") from: String?): Call<RestResponse<Void>>

        /**
         * PUT blocks and DELETE unblocks on the same path.
         */
        @PUT("users/{id}/blocked")
        fun blockProfile(@Path("id") userId: String?, @Query("type") blockType: String?): Observable<RestResponse<Void>>

        /**
         * Undoes blockProfile; no parameters beyond the id.
         */
        @DELETE("users/{id}/blocked")
        fun unblockProfile(@Path("id") userId: String?): Observable<RestResponse<Void>>

        /**
         * A Single, unlike most user calls here.
         */
        @GET("users/{id}/blocked_users")
        fun getBlockedUsersIds(@Path("id") userId: String?): Single<RestResponse<mobi.garlavel.rest.content.BlockedUsersIds>>

        /**
         * PUT subscribes, DELETE unsubscribes.
         */
        @PUT("users/{id}/subscribers")
        fun subscribeUser(@Path("id") userId: String?, @Query("from") from: String?): Observable<RestResponse<Void>>

        /**
         * Undoes subscribeUser for the same id.
         */
        @DELETE("users/{id}/subscribers")
        fun unsubscribeUser(@Path("id") userId: String?): Observable<RestResponse<Void>>

        /**
         * Paged by next only, with no prev.
         */
        @GET("users/my/blocked")
        fun getBlockedUsers(@Query("limit") limit: Int, @Query("next") next: String?): Observable<RestResponse<mobi.garlavel.rest.content.UserFeed>>

        /**
         * next-only paging, as in the other user lists.
         */
        @GET("users/{id}/subscribers")
        fun getSubscribers(@Path("id") userId: String?, @Query("limit") limit: Int, @Query("next") next: String?): Observable<RestResponse<mobi.garlavel.rest.content.UserFeed>>

        /**
         * Same shape as getSubscribers.
         */
        @GET("users/{id}/subscriptions")
        fun getSubscriptions(@Path("id") userId: String?, @Query("limit") limit: Int, @Query("next") next: String?): Observable<RestResponse<mobi.garlavel.rest.content.UserFeed>>

        /**
         * Lists the users who smiled the content, paged by next.
         */
        @GET("content/{cid}/smiles")
        fun getSmilers(@Path("cid") contentId: String?, @Query("limit") limit: Int, @Query("next") next: String?): Observable<RestResponse<mobi.garlavel.rest.content.UserFeed>>

        /**
         * Same paging as getSmilers, on the republished path.
         */
        @GET("content/{cid}/republished")
        fun getRepublishers(@Path("cid") contentId: String?, @Query("limit") limit: Int, @Query("next") next: String?): Observable<RestResponse<mobi.garlavel.rest.content.UserFeed>>

        /**
         * The only user list here paged both ways and returned as a Call.
         */
        @GET("users/{id}/guests")
        fun getProfileGuests(@Path("id") userId: String?, @Query("limit") limit: Int, @Query("prev") prev: String?, @Query("next") next: String?): Call<RestResponse<mobi.garlavel.rest.content.GuestFeed>>

        /**
         * Takes only a limit; no cursors.
         */
        @GET("users/{id}/guests/last")
        fun getLastProfileGuest(@Path("id") userId: String?, @Query("limit") limit: Int): Observable<RestResponse<mobi.garlavel.rest.content.GuestFeed>>

        /**
         * A Call paged both ways.
         */
        @GET("users/my/comments")
        fun getMyComments(@Query("limit") limit: Int, @Query("prev") prev: String?, @Query("next") next: String?): Call<RestResponse<mobi.garlavel.rest.content.MyCommented>>

        /**
         * Same paging as getMyComments.
         */
        @GET("users/my/news")
        fun getMyNews(@Query("limit") limit: Int, @Query("prev") prev: String?, @Query("next") next: String?): Call<RestResponse<mobi.garlavel.rest.content.NewsFeed>>

        /**
         * Returns a content feed of the user's smiles.
         */
        @GET("users/my/smiles")
        fun getMySmiles(@Query("limit") limit: Int, @Query("prev") prev: String?, @Query("next") next: String?): Call<RestResponse<GarlaVelFeed>>

        /**
         * Reuses SearchUsersResponse as its payload type.
         */
        @GET("users/my/mentions")
        fun myMentions(@Query("limit") limit: Int, @Query("prev") prev: String?, @Query("next") next: String?): Observable<RestResponse<mobi.garlavel.rest.content.SearchUsersResponse>>

        /**
         * Its result pairs with disableNewsTypes.
         */
        @GET("users/my/news_types_disabled")
        fun getDisabledNewsTypes(): Call<RestResponse<mobi.garlavel.rest.content.DisabledNewsTypes>>

        /**
         * All types go in one parameter; the joining format is the caller's.
         */
        @PUT("users/my/news_types_disabled")
        fun disableNewsTypes(@Query("types") types: String?): Call<RestResponse<Void>>

        /**
         * The Boolean is sent as "true" or "false".
         */
        @PUT("users/my/is_new")
        fun sendIsNewUser(@Query("is_new") isNewUser: Boolean): Observable<RestResponse<Void>>

        /**
         * Only a limit is sent.
         */
        @GET("users/recommended_subscriptions")
        fun getRecommendedSubscriptions(@Query("limit") limit: Int): Observable<RestResponse<mobi.garlavel.rest.content.SubscriptionsUserFeed>>

        /**
         * Payload is a Compilation from the extra elements model.
         */
        @GET("users/top")
        fun getTopCompilation(): Observable<RestResponse<mobi.garlavel.rest.content.extraElements.Compilation>>

        /**
         * Only the status tells the result; no payload is read.
         */
        @GET("users/check_nick")
        fun checkNick(@Query("nick") nick: String?): Observable<RestResponse<Void>>

        /**
         * Like checkNick, only success or failure matters.
         */
        @GET("users/check_email")
        fun checkMail(@Query("email") email: String?): Observable<RestResponse<Void>>

        /** reg_type is the auth system in lower case ("email", "google", ...). */
        @FormUrlEncoded
        @POST("users")
        fun register(
            @Query("reg_type") regType: String?,
            @Query("nick") nick: String?,
            @Query("email") email: String?,
            @Field("password") password: String?,
            @Field("token") token: String?,
            @Field("secret") secret: String?,
            @Query("uid") uid: String?,
            @Query("mailing") mailingAccepted: Boolean
        ): Observable<RestResponse<Void>>

        // ---- comments ----

        @GET("content/{cid}/comments")
        fun getComments(
            @Path("cid") contentId: String?,
            @Query("limit") limit: Int,
            @Query("from") from: String?,
            @Query("show") showCommentId: String?,
            @Query("prev") prev: String?,
            @Query("next") next: String?,
            @Query("feed_source") feedSource: String?
        ): Call<RestResponse<CommentsFeedImpl>>

        /**
         * Both path ids are required; the rest are optional query values as in getComments.
         */
        @GET("content/{cid}/comments/{id}/replies")
        fun getReplies(
            @Path("cid") contentId: String?,
            @Path("id") commentId: String?,
            @Query("limit") limit: Int,
            @Query("from") from: String?,
            @Query("show") showCommentId: String?,
            @Query("prev") prev: String?,
            @Query("next") next: String?,
            @Query("feed_source") feedSource: String?
        ): Call<RestResponse<RepliesFeed>>

        /**
         * The text and mentions go URL-encoded in the query of a POST with no body, so a long text
         * makes a long URL.
         */
        @POST("content/{cid}/comments")
        fun addComment(
            @Path("cid") contentId: String?,
            @Query("text") text: String?,
            @Query("image_id") imageId: String?,
            @Query("video_id") videoId: String?,
            @Query("mentions") mentions: String?,
            @Query("from") from: String?,
            @Query("feed_source") feedSource: String?
        ): Call<RestResponse<CommentResponse>>

        /**
         * Same query fields as addComment, with the parent comment id as a second path segment.
         */
        @POST("content/{cid}/comments/{id}/replies")
        fun addReplyToComment(
            @Path("cid") contentId: String?,
            @Path("id") commentId: String?,
            @Query("text") text: String?,
            @Query("image_id") imageId: String?,
            @Query("video_id") videoId: String?,
            @Query("mentions") mentions: String?,
            @Query("from") from: String?,
            @Query("feed_source") feedSource: String?
        ): Call<RestResponse<CommentResponse>>

        /**
         * No mentions field here, unlike addComment and addReplyToComment.
         */
        @PATCH("content/{cid}/comments/{id}")
        fun editComment(
            @Path("cid") contentId: String?,
            @Path("id") commentId: String?,
            @Query("text") text: String?,
            @Query("image_id") imageId: String?,
            @Query("video_id") videoId: String?,
            @Query("from") from: String?,
            @Query("feed_source") feedSource: String?
        ): Call<RestResponse<CommentResponse>>

        /**
         * Deletes one comment; the payload is not read.
         */
        @DELETE("content/{cid}/comments/{id}")
        fun deleteComment(
            @Path("cid") contentId: String?,
            @Path("id") commentId: String?,
            @Query("from") from: String?,
            @Query("feed_source") feedSource: String?
        ): Call<RestResponse<Void>>

        /** Comma-separated ids with their content ids, in the same order. */
        @DELETE("comments")
        fun deleteMultipleComment(@Query("ids") ids: String?, @Query("cids") cids: String?, @Query("from") from: String?): Call<RestResponse<DeleteResponsesList>>

        /**
         * The reason goes under the parameter name type.
         */
        @PUT("content/{cid}/comments/{id}/abuse")
        fun abuseComment(
            @Path("cid") contentId: String?,
            @Path("id") commentId: String?,
            @Query("from") from: String?,
            @Query("type") reason: String?,
            @Query("feed_source") feedSource: String?
        ): Call<RestResponse<Void>>

        /**
         * Comment smiles come back as a Call, not an Observable as with content smiles.
         */
        @PUT("content/{cid}/comments/{id}/smiles")
        fun smileComment(@Path("cid") contentId: String?, @Path("id") commentId: String?): Call<RestResponse<SmilesCounter>>

        /**
         * DELETE on the path of smileComment.
         */
        @DELETE("content/{cid}/comments/{id}/smiles")
        fun deleteCommentSmile(@Path("cid") contentId: String?, @Path("id") commentId: String?): Call<RestResponse<SmilesCounter>>

        /**
         * Unsmile pair for comments, in Call form.
         */
        @PUT("content/{cid}/comments/{id}/unsmiles")
        fun unsmileComment(@Path("cid") contentId: String?, @Path("id") commentId: String?): Call<RestResponse<SmilesCounter>>

        /**
         * Removes a comment unsmile; returns the counter.
         */
        @DELETE("content/{cid}/comments/{id}/unsmiles")
        fun deleteCommentUnsmile(@Path("cid") contentId: String?, @Path("id") commentId: String?): Call<RestResponse<SmilesCounter>>

        // ---- chats ----

        @GET("chats/invites")
        fun getChatInvites(): Observable<RestResponse<mobi.garlavel.messenger2.models.ChatInvitesRestResponse>>

        /**
         * No parameters.
         */
        @GET("chats/trending")
        fun getTrendingChats(): Observable<RestResponse<mobi.garlavel.messenger2.models.TrendingChatsResponse>>

        /**
         * q, limit and next paging, as in the other searches.
         */
        @GET("chats/open")
        fun searchOpenChats(@Query("q") query: String?, @Query("limit") limit: Int, @Query("next") next: String?): Observable<RestResponse<mobi.garlavel.messenger2.search.OpenChatsFeed>>

        /**
         * The report reason goes under type; a Single.
         */
        @PUT("chats/messages/{id}/abuse")
        fun reportMessage(@Path("id") messageId: String?, @Query("type") reportType: String?): Single<RestResponse<Void>>

        /** Posts a picture from the studio; the answer is the upload task to poll. */
        @Multipart
        @POST("content")
        fun uploadContent(
            @Query("type") contentType: String?,
            @Query("tags") tags: String?,
            @Query("publish_at") publishAt: Long?,
            @Query("only_for_subscribers") forSubscribersOnly: Boolean,
            @Query("lat") latitude: Double?,
            @Query("lon") longitude: Double?,
            @Part file: MultipartBody.Part
        ): Observable<RestResponse<mobi.garlavel.rest.content.TaskInfo>>

        /**
         * Same unnamed-part rule as the other uploads; the message id ties the file to a chat
         * message.
         */
        @Multipart
        @POST("chats/upload")
        fun uploadContentInChat(
            @Query("type") contentType: String?,
            @Query("message_id") messageId: String?,
            @Part file: MultipartBody.Part
        ): Observable<RestResponse<mobi.garlavel.rest.content.TaskInfo>>

        // ---- map ----

        @GET("geo/users")
        fun getMapUsers(@Query("user_ids") userIds: String?): Observable<RestResponse<mobi.garlavel.map.models.MapUsersResponse>>

        /**
         * The box is its bottom-left and top-right corners; all four are non-null Doubles, so they
         * are always sent, along with both limits.
         */
        @GET("geo/objects")
        fun getMapSimpleObjects(
            @Query("lat_bl") latBottomLeft: Double,
            @Query("lon_bl") lngBottomLeft: Double,
            @Query("lat_tr") latTopRight: Double,
            @Query("lon_tr") lngTopRight: Double,
            @Query("limit") limit: Int,
            @Query("user_limit") userLimit: Int
        ): Observable<RestResponse<mobi.garlavel.map.clustering_exp.models.MapSimpleObjectsResponse>>

        /**
         * PUT despite the name; lat and lon are always sent.
         */
        @PUT("geo/location")
        fun postLocation(@Query("lat") lat: Double, @Query("lon") lng: Double): Observable<RestResponse<Void>>

        /**
         * DELETE on the path of postLocation.
         */
        @DELETE("geo/location")
        fun deleteLocation(): Observable<RestResponse<Void>>

        /**
         * Lists pending location requests.
         */
        @GET("geo/requests")
        fun getLocationRequests(): Observable<RestResponse<mobi.garlavel.map.models.GeoRequestsResponse>>

        /**
         * DELETE on the requests path, with no id.
         */
        @DELETE("geo/requests")
        fun deleteLocationRequest(): Observable<RestResponse<Void>>

        /**
         * The user id goes in the query as user_id.
         */
        @POST("geo/requests")
        fun sendLocationRequest(@Query("user_id") anonUserId: String?): Observable<RestResponse<Void>>

        /**
         * Accept and reject differ only in the last path segment.
         */
        @PUT("geo/requests/{id}/accepted")
        fun acceptLocationRequest(@Path("id") userId: String?): Observable<RestResponse<Void>>

        /**
         * Same shape as acceptLocationRequest.
         */
        @PUT("geo/requests/{id}/rejected")
        fun rejectLocationRequest(@Path("id") userId: String?): Observable<RestResponse<Void>>

        /**
         * Coordinates are required; null cannot be passed.
         */
        @PATCH("content/{cid}/geo")
        fun patchContentGeo(@Path("cid") contentId: String?, @Query("lat") lat: Double, @Query("lon") lng: Double): Observable<RestResponse<Void>>

        // ---- content from other sites ----

        @POST("content/parse")
        fun getContentParse(@Query("url") url: String?): Observable<RestResponse<mobi.garlavel.rest.content.ContentParseResult>>

        /**
         * Polled with the task id that getContentParse returns.
         */
        @GET("content/parse/{id}")
        fun getParseStatus(@Path("id") taskId: String?): Observable<RestResponse<mobi.garlavel.rest.content.ContentParseTask>>
    }
}
