/*
 * Wraps the nick colour API for one activity scope: it reads active purchases, reads the available
 * colours, checks for an active colour purchase and changes the colour. Every method returns the
 * API's observable as it is, except hasActiveColor, which turns the active-purchases response into
 * a boolean.
 */
package mobi.garlavel.inapp.nicks

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.arch.model.Repository
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.rest.inapps.ActivePurchasesResponse
import mobi.garlavel.rest.inapps.NickColorsResponse
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

@ActivityScope
class UserColorRepository(private val colorApi: GarlaVelRestRequestRx.GarviVo) : Repository {

    /**
     * Injection uses the shared GarviVo instance; the primary constructor accepts any
     * implementation.
     */
    @Inject
    constructor() : this(GarlaVelRestRequestRx.GarviVo)

    fun getActivePurchases(): Observable<RestResponse<ActivePurchasesResponse>> = colorApi.activePurchases

    fun getAvailableColors(): Observable<RestResponse<NickColorsResponse>> = colorApi.availableColors

    /**
     * Reads activePurchases directly instead of going through getActivePurchases.
     */
    fun hasActiveColor(): Observable<Boolean> =
        colorApi
            .activePurchases
            .map { isGarviVoPurchased(it) }

    /**
     * True if any item's purchaseType is "nick_color"; false when no item matches or the item list
     * is null.
     */
    private fun isGarviVoPurchased(it: RestResponse<ActivePurchasesResponse>) = it.data.items
        ?.find { purchase -> purchase.purchaseType == "nick_color" }
        ?.let { true }
        ?: false

    /**
     * Passes the colour string to the API as given, with no format check here.
     */
    fun updateGarviVo(color: String): Observable<RestResponse<Void>> = colorApi.changeGarviVo(color)
}
