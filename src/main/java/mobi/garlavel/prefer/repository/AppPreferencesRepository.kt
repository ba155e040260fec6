/*
 * Fetches the app preferences from the backend and turns the response into the model, and sends
 * changed preferences back as an applying DTO. A fetched response is accepted only when its status
 * matches OK and its preferences list is present; otherwise the Single fails with an
 * IllegalStateException.
 */
package mobi.garlavel.prefer.repository

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.HttpResponseCode

import io.reactivex.Single

import mobi.garlavel.prefer.model.AppPreferencesHolder
import mobi.garlavel.prefer.repository.dto.AppPreferencesHolderDto
import mobi.garlavel.prefer.repository.dto.toApplyingDto
import mobi.garlavel.prefer.repository.dto.toModel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class AppPreferencesRepository {

    /**
     * Both failure cases in mapResponse become an error on this Single, not a null or empty model.
     */
    fun fetchAppPreferences(): Single<AppPreferencesHolder> =
        GarlaVelRestRequestRx.App
            .getAppPreferences()
            .map(::mapResponse)

    /**
     * The model is converted with toApplyingDto before sending, so the request body follows
     * AppPreferencesApplyingHolderDto.
     */
    fun applyAppPreferences(preferences: AppPreferencesHolder): Single<Unit> =
        GarlaVelRestRequestRx.App.applyAppPreferences(preferences.toApplyingDto())

    private companion object {

        const val SERVER_ERROR_MESSAGE = "Server code is not equals 200"

        private fun mapResponse(restResponse: RestResponse<AppPreferencesHolderDto>): AppPreferencesHolder {
            if (restResponse.status != HttpResponseCode.OK.code) {
                throw IllegalStateException(SERVER_ERROR_MESSAGE)
            }

            val receivedDto = restResponse.data
            // A null DTO and a null list are treated alike, but an empty list passes. The safe
            // call also lets toModel run on a non-null receivedDto below.
            if (receivedDto?.preferences == null) {
                val throwable = IllegalStateException("Empty app preferences")
                // This failure is reported through SoftAssert before it is thrown, while a status
                // failure is only thrown.
                SoftAssert.fail(throwable)
                throw throwable
            }

            return receivedDto.toModel()
        }
    }
}
