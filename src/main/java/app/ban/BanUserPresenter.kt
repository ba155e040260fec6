package app.ban

import android.content.Context
import app.content.RestErrors
import com.google.gson.Gson
import i10.Disposable
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.rest.retrofit.Retrofit
import rx.DisposeUtils

class BanUserPresenter(
    private val context: Context,
    private val funRestInterface: j20.a_2<Retrofit.FunRestInterface>,
    private val gson: xz.a_2<Gson>
) {

    private var view: BanView? = null
    private var disposable: Disposable? = null

    /**
     * Results are dropped when no view is attached at that moment.
     */
    private fun onBanResponse(response: RestResponse) {
        view?.let {
            it.hideLoading()
            it.onBanSucceeded()
        }
    }

    private fun onBanError(e: Throwable) {
        view?.let {
            it.hideLoading()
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
        // Prefers the source content's id, falling back to the content's own id; null without
        // content.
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
            .o1(g20.a_2.c())
            .J0(h10.a_2.c())
            .k1(
                {
                    onBanResponse(it)
                },
                {
                    onBanError(it)
                }
            )
    }

    fun detachView() {
        // Cancels any pending ban request so its callbacks no longer run.
        DisposeUtils.safeDispose(disposable)
        disposable = null
    }
}
