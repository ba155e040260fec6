/*
 * Sends a strike request for a user and reports progress, success or error to an attached
 * BanUserView. attach must come before banUser for the view to see any callbacks. The request runs
 * on the io scheduler, and its result is delivered on the main thread to onBanSuccess or
 * onBanError. detach disposes the pending request and drops the view, so results that arrive later
 * do not reach it.
 */
package mobi.garlavel.bans.moderator

import android.app.Activity

import co.`milavia`.bricks.utils.safeDispose

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.util.getErrorText

@ActivityScope
class BanUserViewController @Inject constructor(
        private val activity: Activity,
        @Named("fun_rest_interface") private val mFunRestInterface: Retrofit.FunRestInterface,
        private val gson: Gson
) {

    private var view: BanUserView? = null
    private var subscription: Disposable? = null

    fun attach(container: BanUserView) {
        this.view = container
    }

    fun banUser(userId: String, content: GarlaVel?,comment: Comment?, banReason: String?, minDurationSec: Long, maxDurationSec : Long) {

        view?.showProgress()
        // The content's source id is preferred. When source or its id is null, the content's own
        // id is sent, and null content sends null.
        val contentId = content?.source?.id?: content?.id
        val commentId = comment?.id

        subscription = mFunRestInterface.strikeUser(userId, contentId,commentId, banReason,minDurationSec,maxDurationSec)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onBanSuccess, ::onBanError)
    }

    private fun onBanSuccess(result: RestResponse<*>) {
        view?.hideProgress()
        view?.onUserBanSuccess()
    }

    private fun onBanError(error: Throwable) {
        view?.hideProgress()
        view?.showError(error.getErrorText(activity, gson))
    }

    fun detach() {
        subscription.safeDispose()
        view = null
    }
}
