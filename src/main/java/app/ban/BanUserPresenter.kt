/*
 * Sends a ban request for a user and reports loading, success and error to an attached BanView.
 * attachView must come before banUser for progress to show. The REST call runs on the io
 * scheduler, and its result is delivered on the Android main thread. detachView disposes the
 * pending call and drops the view, and the callbacks skip the view when it is null.
 */
package app.ban

import android.content.Context
import app.content.RestErrors
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.rest.retrofit.Retrofit
import rxutils.DisposableUtils
import dagger.Lazy
import javax.inject.Provider

class BanUserPresenter(
    private val context: Context,
    private val funRestInterface: Provider<Retrofit.FunRestInterface>,
    private val gson: Lazy<Gson>
) {

    private var view: BanView? = null
    /**
     * Holds the latest request so detachView can dispose it.
     */
    private var disposable: Disposable? = null

    private fun onBanResponse(response: RestResponse<*>) {
        view?.let {
            it.hideLoading()
            it.onBanSucceeded()
        }
    }

    private fun onBanError(e: Throwable) {
        view?.let {
            it.hideLoading()
            // RestErrors builds the error text from the throwable, using the context and the
            // lazily obtained Gson.
            it.showError(RestErrors.getMessage(e, context, gson.get()))
        }
    }

    fun attachView(container: BanView) {
        this.view = container
    }

    fun banUser(
        userId: String,
        content: GarlaVel?,
        comment: Comment?,
        banReason: String?,
        minDurationSec: Long,
        maxDurationSec: Long
    ) {
        view?.showLoading()
        // Uses the source content's id when present, otherwise the content's own id; it is null
        // when content is null.
        val contentIdentifier = content?.source?.id ?: content?.id
        disposable = funRestInterface.get()
            .strikeUser(
                userId,
                contentIdentifier,
                comment?.id,
                banReason,
                minDurationSec,
                maxDurationSec
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onBanResponse(it)
                },
                {
                    onBanError(it)
                }
            )
    }

    fun detachView() {
        DisposableUtils.safeDispose(disposable)
        disposable = null
        view = null
    }
}
