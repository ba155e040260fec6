/*
 * Saves the profile wizard's about text, sex and birth date through the account endpoint and
 * throws away the response body, so callers only learn whether the save finished or failed.
 */
package mobi.garlavel.profile.wizard.about.repository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import javax.inject.Inject

class WizardAboutRepository(
    private val rest: GarlaVelRestRequestRx.Account
) {

    @Inject
    constructor() : this(GarlaVelRestRequestRx.Account)

    private fun RestResponse<*>.toUnit() {}

    /**
     * The request is subscribed on the io scheduler, each response becomes Unit, and errors reach
     * the subscriber unchanged.
     */
    fun saveAbout(about: String?, sex: String?, date: String?): Observable<Unit> {
        return rest.putAccountAbout(about, sex, date)
            .subscribeOn(Schedulers.io())
            .map {
                it.toUnit()
            }
    }
}
