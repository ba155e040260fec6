/*
 * Drives the clustering map screen: it binds the map view, loads the objects inside the visible
 * region whenever the camera moves, hands them to the markers controller for rendering, and routes
 * marker taps to profiles, bottom sheets or the geo feed gallery. attach must run first because it
 * creates the view holder that nearly every handler uses, and each Rx subscription it makes goes
 * into one CompositeDisposable that detach clears. Camera movement feeds three streams from the
 * map controller: one shows a loading indicator and marks a request as pending, one forwards idle
 * events to the markers controller, and one switch-maps each position into a backend request. The
 * pending flag is shared state that stops render-complete events from hiding the indicator until
 * the latest response or failure arrives. When state restoration is enabled, the camera position
 * and rendered objects are cached on save and reloaded on the next map start.
 */
package mobi.garlavel.map.clustering_exp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.bricks.utils.addToDisposable
import com.google.android.gms.maps.MapView
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.app.ab.commoncriterions.StateRestorationCriterion
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController
import mobi.garlavel.map.GeoAnalyticsManager
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.map.IMapFragmentPresenter
import mobi.garlavel.map.MapFragmentViewHolder
import mobi.garlavel.map.MapNotificationsPresenter
import mobi.garlavel.map.MapPositionInfo
import mobi.garlavel.map.MapUtils
import mobi.garlavel.map.cache.MapCacheRepository
import mobi.garlavel.map.cache.MapCameraPosition
import mobi.garlavel.map.clustering_exp.models.MapBackendLatLngBox
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectsResponse
import mobi.garlavel.map.clustering_exp.models.isContent
import mobi.garlavel.map.clustering_exp.models.toMapSimpleObject
import mobi.garlavel.map.panel.NewAnonUserBottomSheetFragment
import mobi.garlavel.map.panel.user_cluster.UserClusterBottomSheetFragment
import mobi.garlavel.map.requests.GeoRequestsFragment
import mobi.garlavel.messenger.ui.base.FragmentNavigator
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.SnackHelper

/**
 * One instance per fragment scope; the presenter assumes a strict attach, then detach, lifecycle
 * on the main thread.
 */
@FragmentScope
class NewMapFragmentPresenter @Inject constructor(
    private val geoDataRepository: GeoDataRepository,
    private val navigationControllerProxy: NavigationControllerProxy,
    private val fragmentNavigator: FragmentNavigator,
    private val childFragmentManager: FragmentManager,
    private val markersController: NewMarkersController,
    private val mapNotificationsPresenter: MapNotificationsPresenter,
    private val snackHelper: SnackHelper,
    private val mapController: NewMapController,
    private val mapCacheRepository: MapCacheRepository,
    private val menuBadgeController: MenuBadgeController,
    private val geoAnalyticsManager: GeoAnalyticsManager,
    private val stateRestorationCriterion: StateRestorationCriterion
) : IMapFragmentPresenter {

    /**
     * Assigned at the top of attach; any handler that runs before that would throw an
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewHolder: MapFragmentViewHolder
    /**
     * Holds every subscription made by this presenter, including the ones added later by reload
     * and the location-request calls.
     */
    private val disposables = CompositeDisposable()
    /**
     * True from the moment the map starts moving until a response or failure is handled; read by
     * isNotNewRequestPending to ignore render-complete events from an older batch.
     */
    private var isNewRequestPending = false

    /**
     * Order matters: the view holder must exist before any subscription below can emit, because
     * every handler touches it.
     */
    override fun attach(view: View, args: Bundle) {
        viewHolder = MapFragmentViewHolder(view, snackHelper)

        // With restoration enabled the map opens at the cached camera position; otherwise null is
        // passed and the controller picks its own start.
        if (stateRestorationCriterion.isStateRestorationRequired) {
            mapController.attach(
                viewHolder.containerView!!.findViewById<MapView>(R.id.viewMap)!!,
                mapCacheRepository.cachedCameraPosition
            )
        } else {
            mapController.attach(viewHolder.containerView!!.findViewById<MapView>(R.id.viewMap)!!, null)
        }
        // The marker session starts only once the map reports ready, so markersController never
        // gets an unready map controller.
        mapController
                .onMapReadySubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onMapReady)
                .addToDisposable(disposables)
        mapNotificationsPresenter.attach(view, args)

        mapController
                .observePosition(50)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCameraIdle)
                .addToDisposable(disposables)

        // Show loading at start of sliding
        mapController
                .observePosition(100)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewHolder.showMapObjectsLoading(true)
                    isNewRequestPending = true
                }
                .addToDisposable(disposables)

        // switchMap drops the request for a previous position as soon as a new one arrives, so
        // only the latest visible region's response reaches onObjectsLoaded.
        mapController
                .observePosition()
                .switchMap(::loadObjectsOnPosition)
                .switchMap(::requestObjectsForPosition)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onObjectsLoaded, ::onObjectsLoadFailed)
                .addToDisposable(disposables)

        observeLocationRequests()

        viewHolder
                .requestCounterClicks()
                .subscribe(::onRequestCounterClicked)
                .addToDisposable(disposables)
        viewHolder
                .myLocationClicks()
                .subscribe(::onMyLocationClicked)
                .addToDisposable(disposables)
        // The notification panel only reports the user id; accepting or rejecting is done here so
        // the map and counters can be reloaded afterwards.
        mapNotificationsPresenter.acceptClickListener = { userId ->
            acceptLocationRequest(userId)
        }
        mapNotificationsPresenter.rejectClickListener = { userId ->
            rejectLocationRequest(userId)
        }
        // An accepted request reloads both map objects and counters; a new incoming request
        // refreshes only the counters. Other push types are ignored.
        mapNotificationsPresenter.newRequestListener = { push ->
            when (push.type) {
                "location.request.accept" -> reload()
                "location.request" -> observeLocationRequests()
            }
        }
        markersController
                .singleItemClicksObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSingleItemClicked)
                .addToDisposable(disposables)
        markersController
                .clusterItemClicksObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onClusterItemClicked)
                .addToDisposable(disposables)
        // Lets the caller open the requests list right away, for example from a notification, by
        // setting this flag in the fragment arguments.
        if (args.getBoolean("PARAM_SHOW_REQUESTS_ON_START", false)) {
            openRequests()
        }
        // Render-complete events that arrive while a newer request is pending are filtered out, so
        // the indicator stays visible until the latest data has been drawn.
        markersController
                .renderCompleteObservable
                .filter(::isNotNewRequestPending)
                .subscribe(::onRenderComplete)
                .addToDisposable(disposables)
    }

    /**
     * clear rather than dispose keeps the composite usable, so a later attach on the same
     * presenter can add new subscriptions.
     */
    override fun detach() {
        disposables.clear()
        markersController.detach()
        mapNotificationsPresenter.detach()
        mapController.detach()
    }

    /**
     * Nothing is saved before the map is ready, since getMap and the marker cache would not yet
     * hold a real position.
     */
    override fun saveState() {
        if (mapController.isReady() && stateRestorationCriterion.isStateRestorationRequired) {
            // Camera data and the marker cache are read on the calling thread; only the repository
            // writes move to a worker thread.
            val cameraPosition = mapController.getMap().cameraPosition

            val mapCameraPosition = MapCameraPosition(
                cameraPosition.target.latitude,
                cameraPosition.target.longitude,
                cameraPosition.zoom
            )
            val cache = markersController.mapObjectsCacheSet
                    .map { it.toMapSimpleObject() }

            ThreadsUtils.runOnWorkerThread(Runnable {
                mapCacheRepository.saveCameraPosition(mapCameraPosition)
                mapCacheRepository.saveSimpleMapObjects(cache)
            })
        }
    }

    /**
     * Section with initializing objects on the map
     */
    private fun onMapReady(b: Boolean) {
        // The Boolean from onMapReadySubject is not checked; any emission starts the session.
        startMapSession()
    }

    private fun onCameraIdle(info: MapPositionInfo) {
        markersController.onCameraIdle()
    }

    private fun onRenderComplete(o: Any) {
        viewHolder.showMapObjectsLoading(false)
    }

    /**
     * markersController must be attached before restoreCachedObjects, because restoring feeds
     * objects straight into it.
     */
    private fun startMapSession() {
        markersController.attach(mapController)

        geoAnalyticsManager.trackMapOpened()
        restoreCachedObjects()
    }

    /*
        Called for every new map position; shows loading before objects on the visible area are requested
     */
    private fun loadObjectsOnPosition(info: MapPositionInfo): ObservableSource<MapPositionInfo> {
        // Passes the position through unchanged; its only job is to show the loading indicator on
        // the main thread when the switchMap subscribes to it.
        return Observable.just(info)
                .doOnSubscribe { viewHolder.showMapObjectsLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Errors are handled inside the inner stream: the failure handler runs, then an empty
     * RestResponse is emitted, so the outer switchMap chain keeps running for later camera moves
     * instead of terminating.
     */
    private fun requestObjectsForPosition(mapPositionInfo: MapPositionInfo): ObservableSource<RestResponse<MapSimpleObjectsResponse>> {
        return requestMapObjects(mapPositionInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(::onObjectsLoadFailed)
                .onErrorReturn { RestResponse() }
    }

    /**
     * When data loaded we pass it to [NewMarkersController] for rendering
     */
    private fun onObjectsLoaded(response: RestResponse<MapSimpleObjectsResponse>?) {
        // Cleared first so render-complete events for this batch can hide the indicator.
        isNewRequestPending = false
        if (response != null) {
            val newObjects = response.data
            // A null body, as from the empty response emitted after a failure, leaves the
            // indicator as onObjectsLoadFailed set it.
            newObjects?.let {
                // Uses the map's position at arrival time, not the one the request was built from.
                val currentMapPositionInfo = mapController.getCurrentPositionInfo()
                val latLngBounds = currentMapPositionInfo.visibleRegion.latLngBounds
                if (newObjects.items.isNotEmpty()) {
                    markersController.processNewObjects(
                            newObjects.items,
                            currentMapPositionInfo
                    )
                } else {
                    // An empty batch triggers no render, so no render-complete event would hide
                    // the indicator; it is hidden here instead.
                    viewHolder.showMapObjectsLoading(false)
                }
            }
        }
    }

    private fun onObjectsLoadFailed(error: Throwable) {
        isNewRequestPending = false
        viewHolder.showMapObjectsLoading(false)
        showErrorSnack()
    }

    /**
     * Request objects on the screen to render them
     */
    private fun requestMapObjects(
        mapPositionInfo: MapPositionInfo,
        areaCount: Int = OBJ_COUNT,
        anonCount: Int = USERS_COUNT
    ): Observable<RestResponse<MapSimpleObjectsResponse>> {
        // The request box is the bounds of the visible region, sent as southwest latitude and
        // longitude, then northeast latitude and longitude.
        val region = mapPositionInfo.visibleRegion
        return geoDataRepository
                .getMapSimpleObjects(region.latLngBounds.southwest.latitude,
                        region.latLngBounds.southwest.longitude,
                        region.latLngBounds.northeast.latitude,
                        region.latLngBounds.northeast.longitude,
                        areaCount,
                        anonCount)
                .doOnError {
                    // The error still propagates to the subscriber after being passed to
                    // Assert.fail.
                    Assert.fail(it)
                }
    }

    private fun restoreCachedObjects() {
        if (stateRestorationCriterion.isStateRestorationRequired) {
            // If pollSimpleMapObjects returns null, the Maybe completes empty and
            // processNewObjects is not called; a null position info is passed because the cached
            // objects have no current request region.
            Maybe
                    .fromCallable { mapCacheRepository.pollSimpleMapObjects() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { markersController.processNewObjects(it, null) }
                    .addToDisposable(disposables)
        }
    }

    /**
     * Public entry point used after location-request actions; it requests the current region once
     * outside the switchMap pipeline, so it is not cancelled by camera moves.
     */
    fun reload() {
        val mapPositionInfo = mapController.getCurrentPositionInfo()
        requestMapObjects(mapPositionInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            markersController.processNewObjects(
                                    response.data.items,
                                    mapPositionInfo,
                                    true
                            )
                        },
                        { showErrorSnack() }
                )
                .addToDisposable(disposables)

        // Counters are refreshed on every reload as well, since an accepted or rejected request
        // changes them.
        observeLocationRequests()
    }

    /**
     * Tap on a single map object
     */
    private fun onSingleItemClicked(item: MapSimpleObjectClusterItem) {
        onItemClicked(item)
    }

    private fun onClusterItemClicked(items: List<MapSimpleObjectClusterItem>) {
        openClusterItems(items)
    }

    private fun onItemClicked(item: MapSimpleObjectClusterItem) {
        // Only the types "a", "u" and "c" are handled; an item of any other type is ignored on
        // tap.
        when (item.type) {
            "a" -> {
                geoAnalyticsManager.trackMapUserTapped()
                showAnonUserSheet(item)
            }
            "u" -> {
                geoAnalyticsManager.trackMapUserTapped(item.id)
                openUserProfile(item)
            }

            "c" -> openGeoFeedGallery(listOf(item))
        }
    }

    private fun showUserClusterSheet(items: List<MapSimpleObjectClusterItem>) {
        // The ids of all clustered users are formatted into one query parameter for the sheet.
        val userIds = MapUtils.formatUserIdsQueryParam(items)
        UserClusterBottomSheetFragment
                .newInstance(userIds)
                .show(childFragmentManager, "panel")
    }

    private fun openUserProfile(item: MapSimpleObjectClusterItem) {
        // A User with only its id set is enough to build the profile navigation intent here.
        val user = User()
        user.id = item.id

        navigationControllerProxy.processStartIntent(
                Navigator.navigateToProfile(viewHolder.context, user)!!)
    }

    private fun showAnonUserSheet(item: MapSimpleObjectClusterItem) {
        val userIds = MapUtils.formatUserIdsQueryParam(listOf(item))
        val anonSheet = NewAnonUserBottomSheetFragment.newInstance(userIds)
        // When the request button is tapped, the sheet closes and a confirmation snackbar is shown
        // on the map.
        anonSheet.setRequestStatusClick {
            anonSheet.dismiss()
            viewHolder.showSnackbar(R.string.map_user_popup_request_was_sent)
        }
        anonSheet.show(
                childFragmentManager,
                "panel"
        )
    }

    private fun openGeoFeedGallery(objects: List<MapSimpleObjectClusterItem>) {
        // At most 100 ids are joined with commas, and the rest are dropped; for items "x", "y" and
        // "z" the result is "x,y,z".
        val objectIds = objects.joinToString(separator = ",", limit = 100, truncated = "") { it.id }
        val intent: Intent = Navigator.navigateToNewGeoFeedGallery(objectIds)
        navigationControllerProxy.processStartIntent(intent)
    }

    private fun openClusterItems(items: List<MapSimpleObjectClusterItem>) {
        // The list must not be empty, since first() throws on an empty list; the whole cluster is
        // routed by the type of its first item only.
        if (items.first().isContent()) {
            openGeoFeedGallery(items)
        } else {
            showUserClusterSheet(items)
        }
    }

    private fun onRequestCounterClicked(`object`: Any) {
        openRequests()
    }

    /**
     * The blocking loader appears on subscribe and is hidden in doFinally, which runs on success,
     * error or disposal.
     */
    private fun acceptLocationRequest(userId: String) {
        geoDataRepository
                .acceptLocationRequest(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewHolder.showLoading(true) }
                .doFinally { viewHolder.showLoading(false) }
                .subscribe(
                        { reload() },
                        { showErrorSnack() }
                )
                .addToDisposable(disposables)
    }

    /**
     * Unlike accepting, rejecting shows no loader; both paths reload on success.
     */
    private fun rejectLocationRequest(userId: String) {
        geoDataRepository
                .rejectLocationRequest(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { reload() },
                        { showErrorSnack() }
                )
                .addToDisposable(disposables)
    }

    /**
     * The action listener clears the map notifications and reloads, so the map reflects whatever
     * was done in the requests screen.
     */
    private fun openRequests() {
        val geoRequestsFragment = GeoRequestsFragment()
        geoRequestsFragment.setActionListener {
            mapNotificationsPresenter.clearAll()
            reload()
        }
        fragmentNavigator.addFragment(geoRequestsFragment, true, false)
    }

    /**
     * Each call adds a new subscription; only the size of the returned list is used, and it
     * updates both the menu badge and the on-map counter.
     */
    private fun observeLocationRequests() {
        geoDataRepository
                .locationRequests()
                .map { locationRequests -> locationRequests.data.items.size }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { requestsCount ->
                            menuBadgeController.upgradeGeoCounters(requestsCount)
                            viewHolder.updateRequestsCount(requestsCount)
                        },
                        { showErrorSnack() }
                )
                .addToDisposable(disposables)
    }

    private fun onMyLocationClicked(any: Any) {
        // Any failure to show the location falls back to the generic error snackbar.
        mapController.showUserLocation(animate = true, failCallback = { showErrorSnack() })
    }

    private fun showErrorSnack() {
        snackHelper.showNotification(
                viewHolder.containerView,
                R.string.error_webapps_general
        )
    }

    /**
     * The parameter is unused; the result depends only on the shared pending flag.
     */
    private fun isNotNewRequestPending(o: Any): Boolean {
        return !isNewRequestPending
    }

    companion object {
        /**
         * Default limits passed by requestMapObjects: OBJ_COUNT as the area count and USERS_COUNT
         * as the anon count.
         */
        private const val OBJ_COUNT = 200
        private const val USERS_COUNT = 50
    }
}
