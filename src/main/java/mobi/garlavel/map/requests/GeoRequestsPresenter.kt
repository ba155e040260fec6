/*
 * Drives the location-requests screen. attach builds the view holder and the adapter, subscribes
 * to retry clicks and to the adapter's accept and reject streams, and then loads the list. Accept
 * and reject each call the repository on the io scheduler and come back on the main thread. On
 * success they notify actionListener, hide the loader and remove the row by user id. attach must
 * run first because viewHolder and adapter are lateinit, and all subscriptions share one
 * CompositeDisposable that detach disposes.
 */
package mobi.garlavel.map.requests

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.map.models.GeoRequestsResponse
import mobi.garlavel.rest.retrofit.RestResponse
import javax.inject.Inject

class GeoRequestsPresenter @Inject constructor(
    private val geoDataRepository: GeoDataRepository
) : Presenter {

    private lateinit var viewHolder: GeoRequestsViewHolder
    private lateinit var adapter: GeoRequestsAdapter

    /**
     * True from the start of loadRequests until that stream ends or is disposed.
     */
    private var isLoading = false
    /**
     * Invoked after each successful accept or reject, before the row is removed.
     */
    var actionListener: (() -> Unit)? = null

    private val disposables = CompositeDisposable()

    override fun attach(view: View, args: Bundle) {
        viewHolder = GeoRequestsViewHolder(view)
        adapter = GeoRequestsAdapter(view.context, arrayListOf())
        viewHolder.retryClick().subscribe(::onRetryClick).addToDisposable(disposables)
        // switchMap drops the result of an accept still in flight when another comes in. A failed
        // accept is handled inside acceptRequest, so later accept clicks are still handled.
        adapter.acceptObservable.switchMap(::acceptRequest).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(::onAcceptSuccess, ::onAcceptError).addToDisposable(disposables)
        // Works like the accept chain; rejectRequest swallows errors, so a failed reject does not
        // end this stream.
        adapter.rejectObservable.switchMap(::rejectRequest).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(::onRejectSuccess, ::onRejectError).addToDisposable(disposables)
        loadRequests()
    }

    /**
     * The response is paired with userId so onAcceptSuccess knows which row to drop. On error,
     * onAcceptError hides the loader and the empty fallback ends only this inner stream.
     */
    private fun acceptRequest(userId: String) = run {
        viewHolder.showLoading(true)
        geoDataRepository.acceptLocationRequest(userId).subscribeOn(
            Schedulers.io()
        ).map { userId to it }.observeOn(
            AndroidSchedulers.mainThread()
        ).doOnError(::onAcceptError).onErrorResumeNext(Observable.empty())
    }

    private fun onAcceptSuccess(data: Pair<String, RestResponse<*>>) {
        actionListener?.invoke()
        viewHolder.showLoading(false)
        adapter.removeRequest(data.first)
    }

    private fun onAcceptError(throwable: Throwable) {
        viewHolder.showLoading(false)
    }

    /**
     * Mirrors acceptRequest for rejections, pairing the id with the response and completing
     * quietly on error.
     */
    private fun rejectRequest(userId: String) = run {
        viewHolder.showLoading(true)
        geoDataRepository.rejectLocationRequest(userId).subscribeOn(
            Schedulers.io()
        ).map { userId to it }.observeOn(
            AndroidSchedulers.mainThread()
        ).doOnError(::onRejectError).onErrorResumeNext(Observable.empty())
    }

    private fun onRejectSuccess(data: Pair<String, RestResponse<*>>) {
        actionListener?.invoke()
        viewHolder.showLoading(false)
        adapter.removeRequest(data.first)
    }

    private fun onRejectError(throwable: Throwable) {
        viewHolder.showLoading(false)
        // The loader is hidden; the row stays so the user can try again
    }

    private fun onRetryClick(unit: Unit) {
        loadRequests()
    }

    /**
     * Extra retry clicks while a load is running are ignored: two quick taps start one request,
     * because the second sees isLoading already true.
     */
    private fun loadRequests() {
        if (isLoading) return
        isLoading = true
        viewHolder.showLoading(true)
        geoDataRepository.locationRequests().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).doFinally(
            ::resetLoading
        ).subscribe(::onLoadSuccess, ::onLoadError).addToDisposable(disposables)
    }

    /**
     * The old rows are cleared before the new ones are added, so a reload replaces the list
     * instead of adding to it; response.data is treated as a GeoRequestsResponse.
     */
    private fun onLoadSuccess(response: RestResponse<*>) {
        adapter.clear()
        adapter.data.addAll((response.data as GeoRequestsResponse).items)
        viewHolder.setAdapter(adapter)
        viewHolder.onInitialLoadSuccess()
    }

    private fun onLoadError(throwable: Throwable) {
        viewHolder.onInitialLoadError()
    }

    private fun resetLoading() {
        isLoading = false
    }

    /**
     * Ends the retry, accept and reject subscriptions and any load still in flight, so no later
     * result reaches the view.
     */
    override fun detach() {
        disposables.dispose()
    }

}
