/*
 * Loads a map user by id into the newer anonymous panel and lets the viewer send that user a
 * location request. attach creates the view holder, starts loadData and wires the connect and
 * retry clicks. Every subscription goes into one CompositeDisposable, which detach clears. The
 * connect request reads mapUser, and only a load that returns at least one item sets it.
 */
package mobi.garlavel.map.panel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.map.models.MapUser
import mobi.garlavel.map.models.MapUsersResponse

class NewAnonUserPresenter @Inject constructor(private val geoRepository: GeoDataRepository) : Presenter {

    private lateinit var viewHolder: NewMapAnonPanelViewHolder
    var listener: (() -> Unit)? = null
    private var mapUser: MapUser? = null
    private val disposables = CompositeDisposable()

    /**
     * Disables the connect button as each click passes, before the request starts. notifyListener
     * or enableButtonOnError turn it back on.
     */
    private val enableConnectButton = Consumer<Any> { viewHolder.setConnectButtonEnabled(false) }

    /**
     * Errors re-enable the button and are then swallowed, so the outer click stream outlives a
     * failed request and never sees the failure.
     */
    private val sendConnectRequest = Function<Any, ObservableSource<out Any>> {
        geoRepository.sendLocationRequest(mapUser!!.user.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(enableButtonOnError)
                .onErrorResumeNext(Observable.empty())
    }

    private val notifyListener = Consumer<Any?> {
        viewHolder.setConnectButtonEnabled(true)
        listener?.invoke()
    }
    private val enableButtonOnError = Consumer<Throwable> {
        viewHolder.setConnectButtonEnabled(true)
    }

    @SuppressLint("CheckResult")
    override fun attach(view: View, args: Bundle) {
        viewHolder = NewMapAnonPanelViewHolder(view)
        viewHolder.showLoading(true)

        loadData(args)

        // switchMap cancels an in-flight request when another click gets through. The result then
        // reaches notifyListener on the main thread.
        viewHolder.connectClicks.doOnNext(enableConnectButton)
            .switchMap(sendConnectRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(notifyListener, enableButtonOnError)
            .addToDisposable(disposables)

        // Retry reruns loadData with the same args. Each run adds another disposable, which stays
        // in the composite until detach.
        viewHolder.retryClicks
            .subscribe { loadData(args) }
            .addToDisposable(disposables)
    }

    override fun detach() {
        listener = null
        viewHolder.unbind()
        // clear disposes every subscription but leaves the composite usable, so a later attach can
        // add to it again.
        disposables.clear()
    }

    private fun loadData(args: Bundle) {
        viewHolder.showLoading(true)
        val userId = args.getString("arg_user_id")!!
        geoRepository.getMapUsers(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // If data is another type, the cast throws, and the retry state is shown. Only
                    // the first item is used: with three items the first is bound, and with none
                    // the empty state is shown.
                    val mapUsers: List<MapUser> = (it.data as MapUsersResponse).items
                    if (mapUsers.isEmpty()) {
                        viewHolder.bindEmpty()
                    } else {
                        mapUser = mapUsers.first()
                        viewHolder.bindData(mapUser!!)
                    }
                }, { viewHolder.bindRetry() })
                .addToDisposable(disposables)
    }
}
