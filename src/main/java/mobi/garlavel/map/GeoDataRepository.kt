/*
 * Passes map and location calls through to the REST interface held in mapApi, and each method
 * except deleteLocation returns that interface's Observable unchanged. Injection uses the
 * secondary constructor, which supplies GarlaVelRestRequestRx.Map as the interface.
 */
package mobi.garlavel.map

import co.`milavia`.bricks.utils.RxResult

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.arch.model.Repository
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectsResponse
import mobi.garlavel.map.models.GeoRequestsResponse
import mobi.garlavel.map.models.MapUsersResponse
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class GeoDataRepository(private val mapApi: GarlaVelRestRequestRx.Map) : Repository {

    @Inject
    constructor() : this(GarlaVelRestRequestRx.Map)

    fun getMapUsers(userIds: String): Observable<RestResponse<MapUsersResponse>> = mapApi.getMapUsers(userIds)

    fun postLocation(lat: Double, lng: Double): Observable<RestResponse<Void>> = mapApi.postLocation(lat, lng)

    fun locationRequests(): Observable<RestResponse<GeoRequestsResponse>> = mapApi.getLocationRequests()

    /**
     * Errors reach subscribers as values: each emitted item becomes RxResult(Unit), and an error
     * becomes RxResult(error) followed by completion, so this stream never terminates with
     * onError.
     */
    fun deleteLocation(): Observable<RxResult<Unit>> = mapApi
        .deleteLocation()
        .map { RxResult(Unit) }
        .onErrorReturn { RxResult(it) }

    fun deleteLocationRequest(): Observable<RestResponse<Void>> = mapApi.deleteLocationRequest()

    fun sendLocationRequest(anonUserId: String): Observable<RestResponse<Void>> = mapApi.sendLocationRequest(anonUserId)

    fun patchContentGeo(cid: String, lat: Double, lng: Double): Observable<RestResponse<Void>> = mapApi.patchContentGeo(cid, lat, lng)

    fun acceptLocationRequest(userId: String): Observable<RestResponse<Void>> = mapApi.acceptLocationRequest(userId)

    fun rejectLocationRequest(userId: String): Observable<RestResponse<Void>> = mapApi.rejectLocationRequest(userId)

    /**
     * The query box is given by its bottom-left and top-right corners, which are passed through in
     * that same order together with both limits.
     */
    fun getMapSimpleObjects(latBottomLeft: Double, lngBottomLeft: Double, latTopRight: Double, lngTopRight: Double, limit: Int, userLimit: Int): Observable<RestResponse<MapSimpleObjectsResponse>> = mapApi.getMapSimpleObjects(
        latBottomLeft,
        lngBottomLeft,
        latTopRight,
        lngTopRight,
        limit,
        userLimit
    )
}
