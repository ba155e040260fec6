/*
 * Adapts PlayServicesAvailabilityController.makeGPSAvailable to a function type taking a nullable
 * Activity, returning its Observable unchanged.
 */
package mobi.garlavel.social.auth.injection.logout

import android.app.Activity
import io.reactivex.Observable
import mobi.garlavel.util.google.PlayServicesAvailabilityController

internal class MakeGpsAvailableFunction(
    private val controller: PlayServicesAvailabilityController
) : (Activity?) -> Observable<Any> {
    /**
     * The activity, possibly null, is passed on unchecked.
     */
    override fun invoke(activity: Activity?) = controller.makeGPSAvailable(activity)
}
