/*
 * Exposes the app's REST interface as Rx streams grouped by subject. Most members forward their
 * arguments unchanged to api(), which reads the interface through the companion's last-built
 * instance on every call. The upload members also build multipart parts from files. A few members
 * reshape input or output: tag lists are joined with commas, an auth system name is lower-cased,
 * and some answers are mapped to Unit or Any. Scheduling, error handling and disposal of the
 * returned streams belong to the caller.
 */
package mobi.garlavel.rest.retrofit

import androidx.annotation.StringDef
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import co.`milavia`.auth.register.RegisterCredentials
import co.`milavia`.auth.type.AuthSystem
import com.google.gson.Gson
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Single
import com.google.android.gms.maps.model.LatLng
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.achievements.model.entities.AchievementInfo
import mobi.garlavel.dialog.user.data.UserData
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectsResponse
import mobi.garlavel.map.models.GeoRequestsResponse
import mobi.garlavel.map.models.MapUsersResponse
import mobi.garlavel.messenger2.models.ChatInvitesRestResponse
import mobi.garlavel.messenger2.models.TrendingChatsResponse
import mobi.garlavel.messenger2.search.OpenChatsFeed
import mobi.garlavel.prefer.repository.dto.AppPreferencesApplyingHolderDto
import mobi.garlavel.prefer.repository.dto.AppPreferencesHolderDto
import mobi.garlavel.rest.content.ContentParseResult
import mobi.garlavel.rest.content.ContentParseTask
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.Region
import mobi.garlavel.rest.content.RepublishedCounter
import mobi.garlavel.rest.content.SearchUsersResponse
import mobi.garlavel.rest.content.SmilesCounter
import mobi.garlavel.rest.content.SubscriptionsUserFeed
import mobi.garlavel.rest.content.UserFeed
import mobi.garlavel.rest.content.TagsFeed
import mobi.garlavel.rest.content.TaskInfo
import mobi.garlavel.rest.content.UploadedCover
import mobi.garlavel.rest.content.UploadedPhoto
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.extraElements.Compilation
import mobi.garlavel.rest.content.extraElements.ExtraElements
import mobi.garlavel.rest.inapps.ActivePurchasesResponse
import mobi.garlavel.rest.inapps.NickColorsResponse
import mobi.garlavel.studio.publish.categories.entity.ContentCategoriesResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

/**
 * The app's REST calls as Rx streams, in groups by subject. The groups are objects, so callers use
 * them without injection; they reach the API through the instance Dagger made last, which must
 * exist before the first call. Nothing is subscribed here: each call returns a cold stream that
 * sends its request when subscribed.
 */
@Singleton
class GarlaVelRestRequestRx @Inject constructor(
    private val retrofit: Retrofit,
    private val appFeaturesHelper: Lazy<GarlaVelAppFeaturesHelper>,
    private val gson: Lazy<Gson>
) {

    /**
     * Publishes this instance to the static groups, and a later construction replaces it. A group
     * call made before any construction throws UninitializedPropertyAccessException, because the
     * field is lateinit.
     */
    init {
        instance = this
    }

    /**
     * putAccountPhoto and putAccountCover take a ready MultipartBody.Part, so the caller chooses
     * its form name and media type. The upload methods below build their parts from files instead.
     */
    object Account {

        fun get(): Observable<RestResponse<User>> = api().getAccount()

        fun changeEmail(email: String?): Observable<RestResponse<Void>> = api().changeEmail(email)

        fun confirmEmail(): Observable<RestResponse<Void>> = api().confirmEmail()

        fun putPhone(phone: String?): Observable<RestResponse<Void>> = api().putPhone(phone)

        fun confirmPhone(code: String?): Observable<RestResponse<Void>> = api().confirmPhone(code)

        /**
         * about, sex and birthDate are forwarded as strings in whatever form the caller gives.
         * This layer checks none of them.
         */
        fun putAccountAbout(about: String?, sex: String?, birthDate: String?): Observable<RestResponse<Void>> =
            api().putAccountAbout(about, sex, birthDate)

        fun putAccountPhoto(file: MultipartBody.Part): Observable<RestResponse<UploadedPhoto>> = api().putAccountPhoto(file)

        fun putAccountCover(file: MultipartBody.Part): Observable<RestResponse<UploadedCover>> = api().putAccountCover(file)

        fun setupFinished(): Observable<RestResponse<Void>> = api().setupFinished()

        fun getActivePromotion(): Observable<RestResponse<PromoteAccountStatus>> = api().getActivePromotion()

        fun cancelPromotion(): Observable<RestResponse<Void>> = api().cancelPromotion()
    }

    object App {

        fun getAppPreferences(): Single<RestResponse<AppPreferencesHolderDto>> = api().getAppPreferences()

        /**
         * .map { } throws away the answer body and emits Unit, so a subscriber learns only whether
         * the call succeeded or failed.
         */
        fun applyAppPreferences(preferences: AppPreferencesApplyingHolderDto): Single<Unit> =
            api().applyAppPreferences(preferences).map { }

        /**
         * Answers with the raw Response instead of a RestResponse, so the caller reads the HTTP
         * code itself.
         */
        fun putPushToken(type: String?, token: String?): Observable<Response<Void>> = api().putPushToken(type, token)
    }

    object Content {

        /**
         * A Single for one item. GarlaVelRestRequest.Content.getContent fetches the same data as a
         * screen task.
         */
        fun getContentRx(contentId: String?): Single<RestResponse<GarlaVel>> = api().getContentRx(contentId)

        /**
         * The content item with the items around it. With a [commentId] the server centres the
         * page on the item that comment belongs to and returns [before] items before and [after]
         * items after it, instead of [limit] items.
         */
        fun getCommentsContent(
            contentId: String?,
            limit: Int?,
            commentId: String? = null,
            prev: String? = null,
            next: String? = null,
            before: Int? = null,
            after: Int? = null
        ): Observable<RestResponse<GarlaVelFeed>> = api().getCommentsContent(contentId, limit, commentId, prev, next, before, after)

        fun deleteContent(contentId: String?): Observable<RestResponse<Void>> = api().deleteContent(contentId)

        /**
         * All fields are nullable and forwarded as given. publishAtSec is a time in seconds, and
         * lat and lon travel as two separate values.
         */
        fun patchContent(
            contentId: String?,
            tags: String?,
            onlyForSubscribers: Boolean?,
            publishAtSec: Long?,
            description: String?,
            lat: Double?,
            lon: Double?
        ): Observable<RestResponse<Void>> = api().patchContent(contentId, tags, onlyForSubscribers, publishAtSec, description, lat, lon)

        /**
         * Changes only the description. patchContent can change the description together with the
         * other fields.
         */
        fun updateDescription(contentId: String?, description: String?): Observable<RestResponse<Void>> =
            api().updateDescription(contentId, description)

        fun getRootContentCategories(): Observable<RestResponse<ContentCategoriesResponse>> = api().getRootContentCategories()

        /**
         * categories is passed on as a List, while tags elsewhere in this class are joined into
         * one string first. The Nothing? answer type carries no data beyond success or error.
         */
        fun putContentCategories(contentId: String?, categories: List<String>): Observable<RestResponse<Nothing?>> =
            api().putContentCategories(contentId, categories)

        /**
         * putSmile and deleteSmile, and putUnsmile and deleteUnsmile, set and clear the two
         * reactions. Each call answers with a SmilesCounter, and from and feedSource are forwarded
         * with it.
         */
        fun putSmile(contentId: String?, from: String?, feedSource: String?): Observable<RestResponse<SmilesCounter>> =
            api().putSmile(contentId, from, feedSource)

        fun deleteSmile(contentId: String?, from: String?, feedSource: String?): Observable<RestResponse<SmilesCounter>> =
            api().deleteSmile(contentId, from, feedSource)

        fun putUnsmile(contentId: String?, from: String?, feedSource: String?): Observable<RestResponse<SmilesCounter>> =
            api().putUnsmile(contentId, from, feedSource)

        fun deleteUnsmile(contentId: String?, from: String?, feedSource: String?): Observable<RestResponse<SmilesCounter>> =
            api().deleteUnsmile(contentId, from, feedSource)

        /**
         * Republishing and undoing it both answer with a RepublishedCounter.
         */
        fun republishContent(contentId: String?, from: String?, feedSource: String?): Observable<RestResponse<RepublishedCounter>> =
            api().republishContent(contentId, from, feedSource)

        fun deleteRepublishedContent(contentId: String?, from: String?, feedSource: String?): Observable<RestResponse<RepublishedCounter>> =
            api().deleteRepublishedContent(contentId, from, feedSource)

        fun putPin(contentId: String?): Observable<RestResponse<Void>> = api().putPin(contentId)

        fun deletePin(contentId: String?): Observable<RestResponse<Void>> = api().deletePin(contentId)

        /**
         * type is the kind of report and is sent unchanged.
         */
        fun putAbuse(contentId: String?, type: String?, from: String?, feedSource: String?): Observable<RestResponse<Void>> =
            api().putAbuse(contentId, type, from, feedSource)

        /**
         * Reads an upload task by its taskId, returning a TaskInfo like the upload methods.
         */
        fun getUploadStatusRx(taskId: String?): Observable<RestResponse<TaskInfo>> = api().getUploadStatusRx(taskId)

        /**
         * Uploads a gif or video [file] ([contentType] "gif" or "video") with its caption file, its
         * tags, its publish time in seconds (null: now), its audience, its place and its editing
         * [options] (caption, sound, trim, crop); the answer is the upload task to poll.
         */
        fun uploadMediaRx(
            contentType: String,
            mime: String,
            file: File,
            captionFile: File?,
            tags: List<String>,
            publishAtSec: Long?,
            forSubscribersOnly: Boolean,
            latitude: Double?,
            longitude: Double?,
            options: kotlin.collections.Map<String, String>
        ): Observable<RestResponse<TaskInfo>> {
            // The part is named "file" and carries the file's own name. If mime cannot be parsed,
            // toMediaTypeOrNull gives null and the part has no content type. asRequestBody reads
            // the file only when the body is written, so the file must still exist while the
            // request runs.
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mime.toMediaTypeOrNull()))
            // Without a caption file, captionPart stays null and is passed on as null. A caption
            // is always labelled image/png, whatever the file holds.
            val captionPart = captionFile?.let {
                MultipartBody.Part.createFormData("caption", it.name, it.asRequestBody("image/png".toMediaTypeOrNull()))
            }
            // Tags become one comma-joined string. For example, listOf("cat", "dog") gives
            // "cat,dog", and an empty list gives an empty string.
            return api().uploadMedia(contentType, tags.joinToString(","), publishAtSec, forSubscribersOnly, latitude, longitude, options, part, captionPart)
        }
    }

    object ExternalSources {

        fun getContentParse(url: String?): Observable<RestResponse<ContentParseResult>> = api().getContentParse(url)

        /**
         * Reads a parse task by taskId and answers with a ContentParseTask, the parse counterpart
         * of getUploadStatusRx.
         */
        fun getParseStatusRx(taskId: String?): Observable<RestResponse<ContentParseTask>> = api().getParseStatus(taskId)
    }

    object Feeds {

        fun getTopCollective(): Observable<RestResponse<GarlaVelFeed>> = api().getTopCollective()

        /**
         * limit is the page size, and prev and next are cursors from an earlier answer.
         */
        fun getReadsFeed(limit: Int, prev: String?, next: String?): Observable<RestResponse<GarlaVelFeed>> =
            api().getReadsFeed(limit, prev, next)

        fun getExtraElements(limit: Int): Observable<RestResponse<ExtraElements>> = api().getExtraElements(limit)

        fun putViewedElement(elementId: String?): Observable<RestResponse<Void>> = api().putViewedElement(elementId)
    }

    /**
     * activePurchases and availableColors are getters, so every read calls api() and returns a new
     * Observable.
     */
    object GarviVo {

        val activePurchases: Observable<RestResponse<ActivePurchasesResponse>>
            get() = api().getActivePurchases()

        val availableColors: Observable<RestResponse<NickColorsResponse>>
            get() = api().getAvailableColors()

        fun changeGarviVo(color: String?): Observable<RestResponse<Void>> = api().changeGarviVo(color)
    }

    object GeoIp {

        fun suggestedRegion(): Observable<RestResponse<Region>> = api().suggestedRegion()
    }

    object Installation {

        /**
         * Takes the hash already encoded and forwards it; this layer does no encoding.
         */
        fun migrateInstHashForAuthorized(encodedHash: String?): Observable<RestResponse<Void>> =
            api().migrateInstHashForAuthorized(encodedHash)
    }

    /**
     * Naming this object Map hides kotlin.collections.Map inside GarlaVelRestRequestRx. That is
     * why uploadMediaRx spells out kotlin.collections.Map for its options.
     */
    object Map {

        fun getMapUsers(userIds: String?): Observable<RestResponse<MapUsersResponse>> = api().getMapUsers(userIds)

        /**
         * The area is the box from its bottom-left corner to its top-right corner, each given as
         * latitude and longitude. limit and userLimit are two separate caps sent with it.
         */
        fun getMapSimpleObjects(
            latBottomLeft: Double,
            lngBottomLeft: Double,
            latTopRight: Double,
            lngTopRight: Double,
            limit: Int,
            userLimit: Int
        ): Observable<RestResponse<MapSimpleObjectsResponse>> =
            api().getMapSimpleObjects(latBottomLeft, lngBottomLeft, latTopRight, lngTopRight, limit, userLimit)

        fun postLocation(lat: Double, lng: Double): Observable<RestResponse<Void>> = api().postLocation(lat, lng)

        fun deleteLocation(): Observable<RestResponse<Void>> = api().deleteLocation()

        fun getLocationRequests(): Observable<RestResponse<GeoRequestsResponse>> = api().getLocationRequests()

        fun deleteLocationRequest(): Observable<RestResponse<Void>> = api().deleteLocationRequest()

        /**
         * sendLocationRequest takes an anonUserId, while accept and reject below take a userId.
         * Each id is forwarded as it is.
         */
        fun sendLocationRequest(anonUserId: String?): Observable<RestResponse<Void>> = api().sendLocationRequest(anonUserId)

        fun acceptLocationRequest(userId: String?): Observable<RestResponse<Void>> = api().acceptLocationRequest(userId)

        fun rejectLocationRequest(userId: String?): Observable<RestResponse<Void>> = api().rejectLocationRequest(userId)

        /**
         * Unlike patchContent, lat and lng here are non-null doubles, so this call always sends a
         * place.
         */
        fun patchContentGeo(contentId: String?, lat: Double, lng: Double): Observable<RestResponse<Void>> =
            api().patchContentGeo(contentId, lat, lng)
    }

    object NewChats {

        /**
         * With SOURCE retention, the StringDef only lets lint check that reportType is one of the
         * three listed strings. Nothing checks it at run time, and the type still accepts null.
         */
        @StringDef("spam", "gore", "cp")
        @Retention(AnnotationRetention.SOURCE)
        annotation class ReportTypes

        fun getChatInvites(): Observable<RestResponse<ChatInvitesRestResponse>> = api().getChatInvites()

        fun getTrendingChats(): Observable<RestResponse<TrendingChatsResponse>> = api().getTrendingChats()

        fun searchOpenChats(query: String?, limit: Int, next: String?): Observable<RestResponse<OpenChatsFeed>> =
            api().searchOpenChats(query, limit, next)

        fun reportMessage(messageId: String?, @ReportTypes reportType: String?): Single<RestResponse<Void>> =
            api().reportMessage(messageId, reportType)

        /**
         * Uploads [file] of the given [mime] type as the content of the chat message [messageId];
         * the answer is the upload task to poll.
         */
        fun uploadContentInChat(contentType: String?, mime: String, file: File, messageId: String?): Observable<RestResponse<TaskInfo>> {
            // As in the other uploads, the part is named "file" and carries the file's name. Here
            // contentType may be null, though mime may not.
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mime.toMediaTypeOrNull()))
            return api().uploadContentInChat(contentType, messageId, part)
        }
    }

    object Reads {

        /**
         * Takes the ids already joined into one string and answers with the raw Response, so the
         * caller checks the HTTP code.
         */
        fun putReadsRx(joinedIds: String?): Observable<Response<Void>> = api().putReads(joinedIds)
    }

    object Search {

        fun searchUser(query: String?, limit: Int, prev: String?, next: String?): Observable<RestResponse<SearchUsersResponse>> =
            api().searchUser(query, limit, prev, next)

        /**
         * Has the same arguments and answer type as searchUser, but is a separate API call used to
         * find users to mention.
         */
        fun searchMentionUsers(query: String?, limit: Int, prev: String?, next: String?): Observable<RestResponse<SearchUsersResponse>> =
            api().searchMentionUsers(query, limit, prev, next)
    }

    object Studio {

        /**
         * Uploads the picture [file] of the given [mime] type with its tags, its publish time in
         * seconds (null: now), its audience and its place; the answer is the upload task to poll.
         */
        fun uploadImageRx(
            tags: List<String>,
            publishAtSec: Long?,
            mime: String,
            file: File,
            forSubscribersOnly: Boolean,
            location: LatLng?
        ): Observable<RestResponse<TaskInfo>> {
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mime.toMediaTypeOrNull()))
            // Sends the content type "pic" with no caption part and no editing options. A null
            // location sends null for both latitude and longitude.
            return api().uploadContent("pic", tags.joinToString(","), publishAtSec, forSubscribersOnly, location?.latitude, location?.longitude, part)
        }
    }

    object Tags {

        fun searchTags(query: String?): Observable<RestResponse<TagsFeed>> = api().searchTags(query)
    }

    object TimeZone {

        fun updateTimeZone(timezone: String?): Observable<RestResponse<Void>> = api().updateTimeZone(timezone)
    }

    /**
     * register below sends authSystem.name.lowercase() as the system, so EMAIL becomes "email".
     * Kotlin's lowercase() ignores the device locale, so the name comes out the same in every
     * locale. Its map { it } only widens the answer type to Any.
     */
    object Users {

        fun getUser(userId: String?): Observable<RestResponse<User>> = api().getUserRx(userId)

        fun getUserAchievements(userId: String?): Observable<RestResponse<List<AchievementInfo>>> = api().getUserAchievements(userId)

        fun getGenderAge(): Observable<RestResponse<UserData>> = api().getGenderAge()

        fun putGenderAge(gender: String?, birthDate: String?): Observable<RestResponse<Void>> = api().putGenderAge(gender, birthDate)

        /**
         * checkNick and checkMail answer with RestResponse<Void>, so the outcome lies in success
         * or error alone.
         */
        fun checkNick(nick: String?): Observable<RestResponse<Void>> = api().checkNick(nick)

        fun checkMail(email: String?): Observable<RestResponse<Void>> = api().checkMail(email)

        /**
         * Registers a new account: with an email and password, or with the token of a social
         * network ([RegisterCredentials.token], its secret and the user's id there).
         */
        fun register(authSystem: AuthSystem, credentials: RegisterCredentials): Observable<Any> =
            api().register(
                authSystem.name.lowercase(),
                credentials.nick,
                credentials.email,
                credentials.password,
                credentials.token,
                credentials.secret,
                credentials.uid,
                credentials.isMailingAccepted
            ).map { it }

        fun getRecommendedSubscriptions(limit: Int): Observable<RestResponse<SubscriptionsUserFeed>> =
            api().getRecommendedSubscriptions(limit)

        fun getTopCompilation(): Observable<RestResponse<Compilation>> = api().getTopCompilation()

        fun myMentions(limit: Int, prev: String?, next: String?): Observable<RestResponse<SearchUsersResponse>> =
            api().myMentions(limit, prev, next)

        fun subscribeUserRx(userId: String?, from: String?): Observable<RestResponse<Void>> = api().subscribeUser(userId, from)

        fun unsubscribeUserRx(userId: String?): Observable<RestResponse<Void>> = api().unsubscribeUser(userId)

        /**
         * blockType is sent as given, while unblockProfileRx takes no type.
         */
        fun blockProfileRx(userId: String?, blockType: String?): Observable<RestResponse<Void>> = api().blockProfile(userId, blockType)

        fun unblockProfileRx(userId: String?): Observable<RestResponse<Void>> = api().unblockProfile(userId)

        /**
         * These user lists page forward only: each takes limit and a next cursor, with no prev.
         */
        fun getBlockedUsers(limit: Int, next: String?): Observable<RestResponse<UserFeed>> = api().getBlockedUsers(limit, next)

        fun getSubscribers(userId: String?, limit: Int, next: String?): Observable<RestResponse<UserFeed>> = api().getSubscribers(userId, limit, next)

        fun getSubscriptions(userId: String?, limit: Int, next: String?): Observable<RestResponse<UserFeed>> = api().getSubscriptions(userId, limit, next)

        fun getSmilers(contentId: String?, limit: Int, next: String?): Observable<RestResponse<UserFeed>> = api().getSmilers(contentId, limit, next)

        fun getRepublishers(contentId: String?, limit: Int, next: String?): Observable<RestResponse<UserFeed>> = api().getRepublishers(contentId, limit, next)
    }

    companion object {
        private lateinit var instance: GarlaVelRestRequestRx

        /**
         * Reads the interface through instance on every call, so every group follows the instance
         * built last.
         */
        private fun api(): Retrofit.FunRestInterface = instance.retrofit.rest.value
    }
}
