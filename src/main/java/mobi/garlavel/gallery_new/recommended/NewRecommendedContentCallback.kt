/*
 * Lets a feed callback typed for NewGalleryFragment serve NewRecommendedFragment requests by
 * forwarding every event, with the same target and arguments, to the wrapped handler. The compiler
 * accepts each forward only because a NewRecommendedFragment can be passed where a
 * NewGalleryFragment is expected.
 */
package mobi.garlavel.gallery_new.recommended

import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

class NewRecommendedContentCallback(
    private val handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
) : GarlaVelRestCallback<GarlaVelFeed, NewRecommendedFragment>() {

    public override fun onError(target: NewRecommendedFragment) {
        handler.onError(target)
    }

    public override fun onFinish(target: NewRecommendedFragment) {
        handler.onFinish(target)
    }

    public override fun onNetError(target: NewRecommendedFragment, error: NetError) {
        handler.onNetError(target, error)
    }

    public override fun onStart(target: NewRecommendedFragment) {
        handler.onStart(target)
    }

    public override fun onErrorResponse(target: NewRecommendedFragment, status: Int, response: FunCorpRestError?) {
        handler.onErrorResponse(target, status, response)
    }

    public override fun onSuccessResponse(target: NewRecommendedFragment, status: Int, response: RestResponse<GarlaVelFeed>) {
        handler.onSuccessResponse(target, status, response)
        // Runs after the wrapped handler has processed the response, so waitActualPage can open
        // comments requested in the launch arguments once the pager has a current page.
        target.waitActualPage()
    }
}
