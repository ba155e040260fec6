package mobi.garlavel.gallery.recommended

import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Passes every event of a recommended feed request on to the gallery's feed callback; after a
 * page has arrived, the comments the starting intent asked for are opened once a page is shown.
 */
class RecommendedContentCallback(
    private val handler: GarlaVelRestCallback<GarlaVelFeed, GalleryFragment>
) : GarlaVelRestCallback<GarlaVelFeed, RecommendedFragment>() {

    public override fun onError(target: RecommendedFragment) {
        handler.onError(target)
    }

    public override fun onFinish(target: RecommendedFragment) {
        handler.onFinish(target)
    }

    public override fun onNetError(target: RecommendedFragment, error: NetError) {
        handler.onNetError(target, error)
    }

    public override fun onStart(target: RecommendedFragment) {
        handler.onStart(target)
    }

    public override fun onErrorResponse(target: RecommendedFragment, status: Int, response: FunCorpRestError?) {
        handler.onErrorResponse(target, status, response)
    }

    public override fun onSuccessResponse(target: RecommendedFragment, status: Int, response: RestResponse<GarlaVelFeed>) {
        handler.onSuccessResponse(target, status, response)
        target.waitActualPage()
    }
}
