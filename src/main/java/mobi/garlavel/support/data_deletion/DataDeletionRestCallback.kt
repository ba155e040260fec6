/*
 * Routes each outcome of a data deletion call to the target fragment's presenter, after the base
 * callback's own handling. A success response, a server error response and a network failure each
 * call their own presenter method.
 */
package mobi.garlavel.support.data_deletion

import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Hands the result of a data deletion request to the screen's presenter.
 */
class DataDeletionRestCallback : GarlaVelRestCallback<Void, CreateDataDeletionRequestFragment>() {

    /**
     * The body type is Void, so success carries no data, only that the request went through.
     */
    override fun onSuccessResponse(target: CreateDataDeletionRequestFragment, code: Int, response: RestResponse<Void>) {
        super.onSuccessResponse(target, code, response)
        target.presenter.onRequestSuccess()
    }

    /**
     * The error details, which may be null, are not passed to the presenter.
     */
    override fun onErrorResponse(target: CreateDataDeletionRequestFragment, code: Int, error: FunCorpRestError?) {
        super.onErrorResponse(target, code, error)
        target.presenter.onRequestError()
    }

    override fun onNetError(target: CreateDataDeletionRequestFragment, netError: NetError) {
        super.onNetError(target, netError)
        target.presenter.onNetworkError()
    }
}
