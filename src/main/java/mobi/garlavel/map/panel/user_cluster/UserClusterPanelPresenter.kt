/*
 * Drives the cluster panel. attach builds the view holder, loads the users whose ids come in the
 * argument bundle, and reloads them on each retry click. Once users are listed, adapter events
 * open a profile or send location requests, and the presenter updates the status of each row. All
 * subscriptions share one CompositeDisposable, and detach clears it along with the dismiss
 * callback.
 */
package mobi.garlavel.map.panel.user_cluster

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.map.models.MapUser
import mobi.garlavel.map.models.MapUsersResponse
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.RestResponse

class UserClusterPanelPresenter @Inject constructor(
    private val geoRepository: GeoDataRepository,
    private val navigationControllerProxy: NavigationControllerProxy
) :
    Presenter {

    /**
     * Set by the owner to close the panel. It is invoked after a profile opens and nulled in
     * detach, so a stale owner is not called.
     */
    var dismiss: (() -> Unit)? = null

    private lateinit var viewHolder: UserClusterViewHolder
    private lateinit var adapter: UserClusterAdapter
    private val disposables = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun attach(view: View, args: Bundle) {
        viewHolder = UserClusterViewHolder(view)
        loadData(args)
        // Each click repeats the load with the same bundle. attach must run before detach, because
        // detach reads the lateinit viewHolder.
        viewHolder.retryClicks.subscribe { retryLoad(args, it) }.addToDisposable(disposables)
    }

    override fun detach() {
        dismiss = null
        viewHolder.unbind()
        disposables.clear()
    }

    private fun retryLoad(args: Bundle, unit: Unit) {
        loadData(args)
    }

    private fun loadData(bundle: Bundle) {
        // The bundle must carry this key, or the !! throws before the spinner appears.
        val ids = bundle.getString("arg_user_ids")!!
        viewHolder.showLoading(true)
        // The fetch runs on the io scheduler with a 400 ms delay. The result is handled on the
        // main thread, where it fills the list, shows the empty state or offers a retry.
        geoRepository.getMapUsers(ids)
            .delay(400, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUsersLoaded(it) }, { onUsersLoadError(it) })
            .addToDisposable(disposables)
    }

    private fun onUsersLoaded(response: RestResponse<MapUsersResponse>) {
        val items = response.data.items
        if (items.isNotEmpty()) {
            showUsers(items)
        } else {
            viewHolder.bindEmpty()
        }
    }

    private fun onUsersLoadError(error: Throwable) {
        viewHolder.bindRetry()
    }

    private fun showUsers(list: ArrayList<MapUser>) {
        val context = viewHolder.context
        adapter = UserClusterAdapter(list, context)
        viewHolder.setAdapter(adapter)
        viewHolder.showLoading(false)
        adapter.clickOnConnectedUserObservable.subscribe { openProfile(it) }.addToDisposable(disposables)
        // Each tapped row is marked rejected first and becomes sent only if its request succeeds.
        // A failed request turns into an empty stream, so that row stays rejected and later taps
        // still work. flatMap lets several requests run at once.
        adapter.sendRequestObservable
            .doOnNext { markRequestRejected(it) }
            .flatMap { Observable.wrap(sendLocationRequest(it)).onErrorResumeNext(Observable.empty<MapUser>()) }
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe({
                markRequestSent(it)
            })
            .addToDisposable(disposables)
    }

    private fun openProfile(mapUser: MapUser) {
        val user = User()
        user.id = mapUser.user.id
        // Only the id is copied into the User passed to navigation. The panel is dismissed after
        // the intent is started.
        navigationControllerProxy.processStartIntent(Navigator.navigateToProfile(viewHolder.context, user)!!)
        dismiss?.invoke()
    }

    private fun markRequestRejected(mapUser: MapUser) {
        adapter.setRequestStatus(mapUser.user.id, "rejected")
    }

    private fun sendLocationRequest(mapUser: MapUser): ObservableSource<MapUser> {
        // Maps the reply back to the tapped MapUser, so the caller knows which row to mark as
        // sent.
        return geoRepository.sendLocationRequest(mapUser.user.id)
            .map { mapUser }
            .subscribeOn(Schedulers.io())
    }

    private fun markRequestSent(user: MapUser) {
        adapter.setRequestStatus(user.user.id, "sent")
    }

}
