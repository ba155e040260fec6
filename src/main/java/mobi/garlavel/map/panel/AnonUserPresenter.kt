/*
 * Binds the anonymous-user panel from the Bundle given to attach and turns connect-button clicks
 * into location requests for that user. It calls listener after each request emits. A single
 * Disposable ties the click stream to the latest attach, and detach releases it.
 */
package mobi.garlavel.map.panel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.rest.content.User

class AnonUserPresenter @Inject constructor(private val geoRepository: GeoDataRepository) : Presenter {
    private lateinit var viewHolder: MapAnonPanelViewHolder
    private var subscription: Disposable? = null
    var listener: (() -> Unit)? = null

    private val notifyListener = Consumer<Any?> {
        listener?.invoke()
    }

    private val onError = Consumer<Throwable> { }

    @SuppressLint("CheckResult")
    override fun attach(view: View, args: Bundle) {
        // Both arguments are cast without checks, so a missing or differently typed value throws
        // here.
        val user = args["arg_user"] as User
        val requestStatus: String = args["arg_request_status"] as String

        val holder = MapAnonPanelViewHolder(view).also {
            viewHolder = it

            it.bindData(user, requestStatus)
        }

        // Disposing the earlier subscription keeps a repeated attach from leaving two click
        // streams that both send requests.
        subscription?.dispose()
        subscription = holder.connectClicks
                .switchMap {
                    geoRepository.sendLocationRequest(user.id)
                            .subscribeOn(Schedulers.io())
                            .doOnError(onError)
                            .onErrorResumeNext(Observable.empty())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notifyListener, onError)
    }

    /**
     * Clearing listener stops callbacks once the panel is gone. A later attach subscribes again
     * from scratch.
     */
    override fun detach() {
        subscription?.dispose()
        subscription = null
        listener = null
    }
}
