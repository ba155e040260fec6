/*
 * Checks a social value against a caller-supplied availability lookup and reports the outcome as a
 * stream.
 */
package co.`milavia`.auth.validation

import co.`milavia`.auth.entities.RegisterError
import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import javax.inject.Inject

class RemoteSocialValueValidator @Inject constructor(

) {

    private fun checkAvailable(availability: FieldAvailability) {
        if (!availability.available) {
            throw RegisterError.checkError(AuthHelper.AuthErrorType.BUSY)
        }
    }

    /**
     * Each available result maps to ACTION_PERFORMED, while an unavailable one throws inside
     * doOnNext, so the stream ends with a BUSY register error instead.
     */
    fun isSocialValueValid(validationRequest: (String) -> Observable<FieldAvailability>, value: String): Observable<Any> {
        return validationRequest.invoke(value)
            .doOnNext { availability: FieldAvailability -> this.checkAvailable(availability) }
            .map { ACTION_PERFORMED }
    }
}
