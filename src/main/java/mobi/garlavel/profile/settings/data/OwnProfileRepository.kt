/*
 * Loads the signed-in account's profile through the account REST request and hands the resulting
 * User to a caller's lambda. Failures are left to FailoverGarlaVelRestCallback, which is built
 * with the injected SnackHelper.
 */
package mobi.garlavel.profile.settings.data

import co.`milavia`.bricks.subscribe.FragmentSubscriber
import javax.inject.Inject
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.SnackHelper

class OwnProfileRepository @Inject constructor(
    private var snackHelper: SnackHelper
) {

    /**
     * The lambda is referenced only from the success override, so it is not called from this code
     * on failure.
     */
    private fun createProfileHandler(function: (User?) -> Unit): GarlaVelRestCallback<User, FragmentSubscriber> {
        return object : FailoverGarlaVelRestCallback<User, FragmentSubscriber>(snackHelper) {
            override fun onSuccessResponse(target: FragmentSubscriber?, status: Int, response: RestResponse<User>?) {
                // Base success handling runs first, and then the caller gets the data, which is
                // null when the response is null.
                super.onSuccessResponse(target, status, response)
                function(response?.data)
            }
        }
    }

    fun fetchProfile(taskSubscriber: FragmentSubscriber, tag: String, onProfileFetched: (User?) -> Unit) {
        GarlaVelRestRequest.Account.get(taskSubscriber, tag, createProfileHandler(onProfileFetched))
    }

}
