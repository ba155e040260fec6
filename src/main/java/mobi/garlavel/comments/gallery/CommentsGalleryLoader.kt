/*
 * Loads pages of the comments gallery feed over REST with RxJava and reports start, success and
 * error to a GarlaVelRestCallback on the main thread. Only one request runs at a time: load
 * returns early while the stored disposable is still running, and cancel disposes and clears it. A
 * first load, with no prev or next cursor, can ask for the feed around a comment id. If that
 * request fails with HTTP 404, it is retried without the comment id and a content-not-found
 * snackbar is shown.
 */
package mobi.garlavel.comments.gallery

import androidx.fragment.app.Fragment
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.HttpResponseCode
import co.`milavia`.bricks.utils.isRunning
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import targets.RestTarget
import retrofit2.HttpException

@FragmentScope
class CommentsGalleryLoader {

    private var disposable: Disposable? = null
    private val rest: GarlaVelRestRequestRx.Content

    /**
     * The injected constructor uses GarlaVelRestRequestRx.Content itself, while the second
     * constructor accepts any Content instance.
     */
    @Inject
    constructor() : this(GarlaVelRestRequestRx.Content)

    constructor(rest: GarlaVelRestRequestRx.Content) {
        this.rest = rest
    }

    private fun <T : RestTarget> onLoadStart(
        callback: GarlaVelRestCallback<GarlaVelFeed, T>?,
        loadingSubscriber: T,
        disposable: Disposable
    ) {
        callback?.onStart(loadingSubscriber)
    }

    private fun <T : RestTarget> onLoadSuccess(
        callback: GarlaVelRestCallback<GarlaVelFeed, T>?,
        loadingSubscriber: T,
        restResponse: RestResponse<GarlaVelFeed>
    ) {
        callback?.onSuccessResponse(loadingSubscriber, restResponse.status, restResponse)
    }

    private fun <T : RestTarget> onLoadError(
        callback: GarlaVelRestCallback<GarlaVelFeed, T>?,
        loadingSubscriber: T,
        error: Throwable
    ) {
        callback?.onNetError(
            loadingSubscriber,
            NetError(error)
        )
    }

    /**
     * The fallback request runs only after a 404 on a request that carried a comment id. Any other
     * error, or a 404 without a comment id, is re-emitted unchanged to the error handler.
     */
    private fun Observable<RestResponse<GarlaVelFeed>>.retryWithoutCommentId(
        targetContentId: String,
        loadLimit: Int?,
        commentId: String?,
        context: Fragment
    ): Observable<RestResponse<GarlaVelFeed>> = onErrorResumeNext(Function<Throwable, ObservableSource<RestResponse<GarlaVelFeed>>> { error ->
        if (
            commentId != null
            && error is HttpException
            && error.code() == HttpResponseCode.NOT_FOUND.code
        ) rest.getCommentsContent(targetContentId, loadLimit ?: GalleryFragment.GALLERY_FEED_LIMIT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { showContentNotFound(context, it) }
        else Observable.error(error)
    })

    private fun showContentNotFound(context: Fragment, result: RestResponse<GarlaVelFeed>) {
        NoteController.snacks()
            .showNotification(context, R.string.feed_content_not_found_error)
    }

    fun cancel() {
        disposable.safeDispose()
        disposable = null
    }

    fun isLoading() = disposable.isRunning()

    fun <T> load(
        params: CommentsGalleryParams,
        prev: String?,
        next: String?,
        limit: Int,
        fragmentSubscriber: T,
        handler: GarlaVelRestCallback<GarlaVelFeed, T>?
    ) where T : Fragment, T : RestTarget {
        if (isLoading()) {
            return
        }
        val targetContentId = params.targetContentId
        // The comment id is sent only for the first page, when both cursors are null. A load with
        // a prev or next cursor always drops it.
        val commentId = params.takeIf { prev == null && next == null }?.commentId
        val loadLimit = limit.takeIf { commentId == null }
        // A comment-centred request sends no limit and passes 5 and 25 as its last two arguments.
        // Otherwise those two are null and the limit is sent. The retry receives the caller's
        // limit rather than loadLimit, so the fallback request always has a page size.
        disposable = rest.getCommentsContent(
            targetContentId,
            loadLimit,
            commentId,
            prev,
            next,
            5.takeIf { loadLimit == null },
            25.takeIf { loadLimit == null }
        )
            .retryWithoutCommentId(targetContentId, limit, commentId, fragmentSubscriber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onLoadStart(handler, fragmentSubscriber, it) }
            .exSubscribe(
                { onLoadSuccess(handler, fragmentSubscriber, it) },
                { onLoadError(handler, fragmentSubscriber, it) }
            )
    }

    companion object
}
