/*
 * Turns each call of the app's REST interface into either a task tied to a screen or a stream
 * handed back to the caller. A group method gets the interface from api(), builds the Retrofit
 * call from its arguments and passes it to execute(). execute() wraps the call in a
 * GarlaVelRestTask with a shared error parser and starts it at once. Task-based methods return
 * nothing, so their results reach only the callback. The companion holds the state that all groups
 * share: the instance built last and one ErrorParser.
 */
package mobi.garlavel.rest.retrofit

import co.`milavia`.bricks.nets.rest.RestErrorParser
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.orm.model.NextIssueTime
import mobi.garlavel.rest.content.BlockedUsersIds
import mobi.garlavel.rest.content.CommentResponse
import mobi.garlavel.rest.content.CommentsFeedImpl
import mobi.garlavel.rest.content.CoverFeed
import mobi.garlavel.rest.content.DeleteResponsesList
import mobi.garlavel.rest.content.DisabledNewsTypes
import mobi.garlavel.rest.content.Explore
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.GuestFeed
import mobi.garlavel.rest.content.MyCommented
import mobi.garlavel.rest.content.NewsFeed
import mobi.garlavel.rest.content.RepliesFeed
import mobi.garlavel.rest.content.SmilesCounter
import mobi.garlavel.rest.content.User
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import targets.RestTarget

/**
 * The app's REST calls in groups by subject. Most run as tasks of their target screen: the request
 * runs on the network pool and the [GarlaVelRestCallback], if any, is called back on the main
 * thread with the target, the HTTP code and the answer (or the parsed error body). The tag names
 * the task, so the target can tell its requests apart and cancel them. A few calls return Rx
 * streams instead.
 *
 * The groups reach the API through the instance Dagger made last, which must exist before the
 * first call.
 */
@Singleton
class GarlaVelRestRequest @Inject constructor(private val retrofit: Retrofit) {

    /**
     * Publishes this instance to the static groups. A second construction replaces the first. A
     * group call made before any construction throws UninitializedPropertyAccessException, because
     * the field is lateinit.
     */
    init {
        instance = this
    }

    object Account {

        /**
         * Reads the signed-in account. In this method and in every group method, tag names the
         * task only. It is handed to GarlaVelRestTask and is never part of the call sent to the
         * server.
         */
        @JvmStatic
        fun <T : RestTarget> get(target: T, tag: String?, callback: GarlaVelRestCallback<User, T>?) =
            execute(target, tag, api().getAccountCall(), callback)

        @JvmStatic
        fun <T : RestTarget> coverFeed(target: T, tag: String?, callback: GarlaVelRestCallback<CoverFeed, T>?) =
            execute(target, tag, api().getCoverFeed(), callback)

        /**
         * With a Void callback there is no answer body to read. Success or failure shows in the
         * HTTP code and in any error body parsed by ErrorParser.
         */
        @JvmStatic
        fun <T : RestTarget> emailPutRequest(target: T, tag: String?, email: String?, callback: GarlaVelRestCallback<Void, T>?) =
            execute(target, tag, api().putEmail(email), callback)

        @JvmStatic
        fun <T : RestTarget> passwordChangeRequest(target: T, tag: String?, email: String?, callback: GarlaVelRestCallback<Void, T>?) =
            execute(target, tag, api().passwordChangeRequest(email), callback)

        @JvmStatic
        fun <T : RestTarget> requestDataDeletion(target: T, tag: String?, email: String?, callback: GarlaVelRestCallback<Void, T>?) =
            execute(target, tag, api().requestDataDeletion(email), callback)
    }

    /**
     * post passes a null cast to GarlaVelRestCallback<Void, T>?. The cast gives the null a type
     * that fixes V as Void, and the share is sent with no callback to receive the answer.
     */
    object App {

        /**
         * Counts a share of the app itself: [type] of share, [to] the network shared to.
         */
        @JvmStatic
        fun <T : RestTarget> post(target: T, tag: String?, type: String?, to: String?) =
            execute(target, tag, api().postAppShare(type, to), null as GarlaVelRestCallback<Void, T>?)
    }

    object Channels {

        @JvmStatic
        fun <T : RestTarget> getChannels(target: T, tag: String?, callback: GarlaVelRestCallback<Explore, T>?) =
            execute(target, tag, api().getChannels(), callback)

        /**
         * limit is the page size. prev and next are cursors taken from an earlier page's answer
         * and are forwarded unchanged.
         */
        @JvmStatic
        fun <T : RestTarget> getChannelById(
            target: T, tag: String?, id: String?, limit: Int, prev: String?, next: String?,
            callback: GarlaVelRestCallback<GarlaVelFeed, T>?
        ) = execute(target, tag, api().getChannelById(id, limit, prev, next), callback)

        /**
         * Two tags meet here. tag names the task, as in every group method, while channelTag is
         * the channel's tag sent to the API. Swapping them would send the task name as the channel
         * tag.
         */
        @JvmStatic
        fun <T : RestTarget> getChannelByTag(
            target: T, tag: String?, channelTag: String?, limit: Int, prev: String?, next: String?,
            callback: GarlaVelRestCallback<GarlaVelFeed, T>?
        ) = execute(target, tag, api().getChannelByTag(channelTag, limit, prev, next), callback)
    }

    object Comments {

        /**
         * A page of comments. [showCommentId] asks for the page holding that comment; [prev] and
         * [next] page from the cursors of an earlier answer.
         */
        @JvmStatic
        fun <T : RestTarget> getComments(
            target: T, tag: String?, contentId: String?, limit: Int, from: String?, showCommentId: String?,
            prev: String?, next: String?, feedSource: String?, callback: GarlaVelRestCallback<CommentsFeedImpl, T>?
        ) = execute(target, tag, api().getComments(contentId, limit, from, showCommentId, prev, next, feedSource), callback)

        /**
         * Pages the same way as getComments, but over the replies under commentId of contentId,
         * and answers with a RepliesFeed.
         */
        @JvmStatic
        fun <T : RestTarget> getReplies(
            target: T, tag: String?, contentId: String?, commentId: String?, limit: Int, from: String?, showCommentId: String?,
            prev: String?, next: String?, feedSource: String?, callback: GarlaVelRestCallback<RepliesFeed, T>?
        ) = execute(target, tag, api().getReplies(contentId, commentId, limit, from, showCommentId, prev, next, feedSource), callback)

        /** [mentions]: "userId:start:end" of each mentioned user, joined by ';' (CommentSendingController). */
        @JvmStatic @JvmOverloads
        fun <T : RestTarget> addComment(
            target: T, tag: String?, contentId: String?, text: String?, imageId: String?, videoId: String?, mentions: String? = null,
            from: String?, feedSource: String?, callback: GarlaVelRestCallback<CommentResponse, T>?
        ) = execute(target, tag, api().addComment(contentId, text, imageId, videoId, mentions, from, feedSource), callback)

        @JvmStatic @JvmOverloads
        fun <T : RestTarget> addReplyToComment(
            target: T, tag: String?, contentId: String?, commentId: String?, text: String?, imageId: String?, videoId: String?,
            mentions: String? = null, from: String?, feedSource: String?, callback: GarlaVelRestCallback<CommentResponse, T>?
        ) = execute(target, tag, api().addReplyToComment(contentId, commentId, text, imageId, videoId, mentions, from, feedSource), callback)

        /**
         * Takes no mentions, unlike addComment and addReplyToComment, so an edit cannot send them.
         */
        @JvmStatic
        fun <T : RestTarget> editComment(
            target: T, tag: String?, contentId: String?, commentId: String?, text: String?, imageId: String?, videoId: String?,
            from: String?, feedSource: String?, callback: GarlaVelRestCallback<CommentResponse, T>?
        ) = execute(target, tag, api().editComment(contentId, commentId, text, imageId, videoId, from, feedSource), callback)

        /**
         * Deletes a single comment and answers with Void. deleteMultipleComment below handles
         * several in one request and answers with a DeleteResponsesList.
         */
        @JvmStatic
        fun <T : RestTarget> deleteComment(
            target: T, tag: String?, contentId: String?, commentId: String?, from: String?, feedSource: String?,
            callback: GarlaVelRestCallback<Void, T>?
        ) = execute(target, tag, api().deleteComment(contentId, commentId, from, feedSource), callback)

        /**
         * [ids] and [contentIds] are comma-separated, in the same order.
         */
        @JvmStatic
        fun <T : RestTarget> deleteMultipleComment(
            target: T, tag: String?, ids: String?, contentIds: String?, from: String?,
            callback: GarlaVelRestCallback<DeleteResponsesList, T>?
        ) = execute(target, tag, api().deleteMultipleComment(ids, contentIds, from), callback)

        @JvmStatic
        fun <T : RestTarget> abuseComment(
            target: T, tag: String?, contentId: String?, commentId: String?, from: String?, reason: String?, feedSource: String?,
            callback: GarlaVelRestCallback<Void, T>?
        ) = execute(target, tag, api().abuseComment(contentId, commentId, from, reason, feedSource), callback)

        /**
         * The four smile calls come in pairs: smileComment and unsmileComment set a reaction, and
         * their delete variants remove it. Each one answers the callback with a SmilesCounter.
         */
        @JvmStatic
        fun <T : RestTarget> smileComment(target: T, tag: String?, contentId: String?, commentId: String?, callback: GarlaVelRestCallback<SmilesCounter, T>?) =
            execute(target, tag, api().smileComment(contentId, commentId), callback)

        @JvmStatic
        fun <T : RestTarget> deleteCommentSmile(target: T, tag: String?, contentId: String?, commentId: String?, callback: GarlaVelRestCallback<SmilesCounter, T>?) =
            execute(target, tag, api().deleteCommentSmile(contentId, commentId), callback)

        @JvmStatic
        fun <T : RestTarget> unsmileComment(target: T, tag: String?, contentId: String?, commentId: String?, callback: GarlaVelRestCallback<SmilesCounter, T>?) =
            execute(target, tag, api().unsmileComment(contentId, commentId), callback)

        @JvmStatic
        fun <T : RestTarget> deleteCommentUnsmile(target: T, tag: String?, contentId: String?, commentId: String?, callback: GarlaVelRestCallback<SmilesCounter, T>?) =
            execute(target, tag, api().deleteCommentUnsmile(contentId, commentId), callback)
    }

    /**
     * Mixes both styles. getContent and putTags run as tasks, while contentStat needs no target
     * and returns a Single for the caller to subscribe to.
     */
    object Content {

        @JvmStatic
        fun <T : RestTarget> getContent(target: T, tag: String?, contentId: String?, callback: GarlaVelRestCallback<GarlaVel, T>?) =
            execute(target, tag, api().getContent(contentId), callback)

        /**
         * [tags] is the comma-separated list of all the item's tags.
         */
        @JvmStatic
        fun <T : RestTarget> putTags(target: T, tag: String?, contentId: String?, tags: String?, callback: GarlaVelRestCallback<Void, T>?) =
            execute(target, tag, api().putTags(contentId, tags), callback)

        /**
         * Counts an [action] ("share", "save") on a content item.
         */
        @JvmStatic
        fun contentStat(
            contentId: String?, feedSource: String?, action: String?, type: String?, from: String?, variant: String?
        ): Single<RestResponse<Void>> = api().contentStat(contentId, feedSource, action, type, from, variant)
    }

    object Feeds {

        /**
         * meta.orEmpty() turns a null map into an empty one, so the interface always gets a
         * non-null map. An empty map adds no extra query parameters.
         */
        @JvmStatic
        fun <T : RestTarget> getFeatured(
            target: T, tag: String?, limit: Int, initialContentId: String?, prev: String?, next: String?,
            meta: Map<String, String>?, callback: GarlaVelRestCallback<GarlaVelFeed, T>?
        ) = execute(target, tag, api().getFeatured(limit, initialContentId, prev, next, meta.orEmpty()), callback)

        /**
         * Pages by skipCount and direction together with a requestId, not by the prev and next
         * cursors that the other feeds use.
         */
        @JvmStatic
        fun <T : RestTarget> getCollective(
            target: T, tag: String?, skipCount: Int, direction: String?, requestId: String?, contentId: String?,
            callback: GarlaVelRestCallback<GarlaVelFeed, T>?
        ) = execute(target, tag, api().getCollective(skipCount, direction, requestId, contentId), callback)

        /**
         * Pages by lastId and cursor. contentId is forwarded with them unchanged.
         */
        @JvmStatic
        fun <T : RestTarget> getRecommended(
            target: T, tag: String?, limit: Int, lastId: String?, cursor: String?, contentId: String?,
            callback: GarlaVelRestCallback<GarlaVelFeed, T>?
        ) = execute(target, tag, api().getRecommended(limit, lastId, cursor, contentId), callback)
    }

    /**
     * nextIssueTimeSync is a property, not a function. Every read calls api() again and returns a
     * new Observable.
     */
    object Issues {

        /**
         * When the next issue of the featured feed comes out; the request is sent on subscribe.
         */
        @JvmStatic
        val nextIssueTimeSync: Observable<RestResponse<NextIssueTime>>
            get() = api().getNextIssueTime()
    }

    /**
     * Returns the raw Response<ResponseBody> rather than a RestResponse, so the caller reads the
     * HTTP code and parses the body itself.
     */
    object Product {

        /**
         * The raw app settings. Without [forceUpdate] an answer of the HTTP cache will do.
         */
        @JvmStatic
        fun getAppSettingsRawRx(forceUpdate: Boolean): Observable<Response<ResponseBody>> =
            if (forceUpdate) api().getAppSettingsRawNoCache() else api().getAppSettingsRaw()
    }

    object Search {

        /**
         * searchTag is the tag being searched for, while tag names the task as everywhere in this
         * class.
         */
        @JvmStatic
        fun <T : RestTarget> searchContentByTag(
            target: T, tag: String?, searchTag: String?, limit: Int, prev: String?, next: String?,
            callback: GarlaVelRestCallback<GarlaVelFeed, T>?
        ) = execute(target, tag, api().searchContentByTag(searchTag, limit, prev, next), callback)
    }

    object Stats {

        /**
         * data is typed as Any. How it is written into the request is left to the interface method
         * and its converter.
         */
        @JvmStatic
        fun sendAppsFlyerStats(data: Any): Single<RestResponse<Void>> = api().sendAppsFlyerStats(data)
    }

    /**
     * getUser below passes params.orEmpty(), so a null filter map becomes empty and no filters are
     * sent. Unlike the other two timelines, getUser takes no limit.
     */
    object Timelines {

        @JvmStatic
        fun <T : RestTarget> getSubscriptions(
            target: T, tag: String?, limit: Int, prev: String?, next: String?, callback: GarlaVelRestCallback<GarlaVelFeed, T>?
        ) = execute(target, tag, api().getSubscriptionsTimeline(limit, prev, next), callback)

        /**
         * A user's content, sorted by [sort]; [params] are further filters sent as they are.
         */
        @JvmStatic
        fun <T : RestTarget> getUser(
            target: T, tag: String?, userId: String?, sort: String?, prev: String?, next: String?, params: Map<String, String>?,
            callback: GarlaVelRestCallback<GarlaVelFeed, T>?
        ) = execute(target, tag, api().getUserTimeline(userId, sort, prev, next, params.orEmpty()), callback)

        @JvmStatic
        fun <T : RestTarget> getUserFeatured(
            target: T, tag: String?, userId: String?, limit: Int, prev: String?, next: String?,
            callback: GarlaVelRestCallback<GarlaVelFeed, T>?
        ) = execute(target, tag, api().getUserFeatured(userId, limit, prev, next), callback)
    }

    object Users {

        @JvmStatic
        fun <T : RestTarget> get(target: T, tag: String?, userId: String?, callback: GarlaVelRestCallback<User, T>?) =
            execute(target, tag, api().getUser(userId), callback)

        @JvmStatic
        fun <T : RestTarget> getByNick(target: T, tag: String?, nick: String?, callback: GarlaVelRestCallback<User, T>?) =
            execute(target, tag, api().getUserByNick(nick), callback)

        @JvmStatic
        fun <T : RestTarget> abuseProfile(target: T, tag: String?, userId: String?, reason: String?, callback: GarlaVelRestCallback<Void, T>?) =
            execute(target, tag, api().abuseProfile(userId, reason), callback)

        /**
         * The interface's third argument is always null here, and this method offers no way to set
         * it.
         */
        @JvmStatic
        fun <T : RestTarget> shareProfile(target: T, tag: String?, userId: String?, shareType: String?, callback: GarlaVelRestCallback<Void, T>?) =
            execute(target, tag, api().shareProfile(userId, shareType, null), callback)

        @JvmStatic
        fun <T : RestTarget> getMySmiles(
            target: T, tag: String?, limit: Int, prev: String?, next: String?, callback: GarlaVelRestCallback<GarlaVelFeed, T>?
        ) = execute(target, tag, api().getMySmiles(limit, prev, next), callback)

        @JvmStatic
        fun <T : RestTarget> getMyComments(
            target: T, tag: String?, limit: Int, prev: String?, next: String?, callback: GarlaVelRestCallback<MyCommented, T>?
        ) = execute(target, tag, api().getMyComments(limit, prev, next), callback)

        @JvmStatic
        fun <T : RestTarget> getMyNews(
            target: T, tag: String?, limit: Int, prev: String?, next: String?, callback: GarlaVelRestCallback<NewsFeed, T>?
        ) = execute(target, tag, api().getMyNews(limit, prev, next), callback)

        @JvmStatic
        fun <T : RestTarget> getDisabledNewsTypes(target: T, tag: String?, callback: GarlaVelRestCallback<DisabledNewsTypes, T>?) =
            execute(target, tag, api().getDisabledNewsTypes(), callback)

        /**
         * types are joined with commas. For example, listOf("a", "b") is sent as "a,b", and an
         * empty list is sent as an empty string.
         */
        @JvmStatic
        fun <T : RestTarget> disableNewsTypes(target: T, tag: String?, types: List<String>, callback: GarlaVelRestCallback<Void, T>?) =
            execute(target, tag, api().disableNewsTypes(types.joinToString(",")), callback)

        @JvmStatic
        fun <T : RestTarget> getProfileGuests(
            target: T, tag: String?, userId: String?, limit: Int, prev: String?, next: String?, callback: GarlaVelRestCallback<GuestFeed, T>?
        ) = execute(target, tag, api().getProfileGuests(userId, limit, prev, next), callback)

        /**
         * From here on the methods return streams instead of starting tasks. The caller subscribes
         * and handles errors itself, and no target, tag or callback is involved.
         */
        @JvmStatic
        fun getBlockedUsersIdsRx(userId: String?): Single<RestResponse<BlockedUsersIds>> = api().getBlockedUsersIds(userId)

        /**
         * The latest visit to the user's profile, as a one-item page of visits.
         */
        @JvmStatic
        fun getLastProfileGuest(userId: String?): Observable<RestResponse<GuestFeed>> = api().getLastProfileGuest(userId, 1)

        @JvmStatic
        fun sendIsNewUser(isNewUser: Boolean): Observable<RestResponse<Void>> = api().sendIsNewUser(isNewUser)
    }

    /**
     * Reads an error body of the API as a [FunCorpRestError]; null when it is no such body.
     */
    private class ErrorParser(private val gson: Gson) {

        fun parse(body: ResponseBody?): FunCorpRestError? {
            if (body == null) {
                return null
            }
            // Gson's JsonSyntaxException and JsonIOException both extend JsonParseException. A
            // malformed body and a failed read both end as null, and any other exception reaches
            // the caller.
            return try {
                // Gson returns null for an empty body, so that case also yields null.
                gson.fromJson(body.charStream(), FunCorpRestError::class.java)
            } catch (e: JsonParseException) {
                null
            } catch (e: IOException) {
                null
            }
        }
    }

    companion object {
        private lateinit var instance: GarlaVelRestRequest

        /**
         * Gson instances can be used from several threads, so one parser and one Gson serve every
         * task.
         */
        private val errorParser = ErrorParser(Gson())

        /**
         * Looks up the interface through instance on every call instead of keeping a copy, so it
         * always follows the instance built last.
         */
        private fun api(): Retrofit.FunRestInterface = instance.retrofit.rest.value

        /**
         * Starts the task at once and returns before the request finishes. The error-parser lambda
         * ignores its first argument and reads only the body, giving a FunCorpRestError or null.
         */
        private fun <T : RestTarget, V> execute(
            target: T,
            tag: String?,
            call: Call<RestResponse<V>>,
            callback: GarlaVelRestCallback<V, T>?
        ) {
            GarlaVelRestTask(target, tag, call, RestErrorParser<FunCorpRestError> { _, body -> errorParser.parse(body) }, callback)
                .execute()
        }
    }
}
