/*
 * Adapts a gallery-fragment REST callback for the featured fragment by delegating every callback
 * to the wrapped handler with unchanged arguments. The featured fragment is passed as the
 * handler's target, so NewFeaturedFragment must be a NewGalleryFragment for this to compile. Only
 * the success path adds behaviour of its own.
 */
package app.gallery

import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Forwards featured feed callbacks to the gallery callback and shows pending comments on success.
 */
class FeaturedRestCallback(private val handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>) :
    GarlaVelRestCallback<GarlaVelFeed, NewFeaturedFragment>() {

    override fun onError(target: NewFeaturedFragment) {
        handler.onError(target)
    }

    override fun onErrorResponse(target: NewFeaturedFragment, status: Int, response: FunCorpRestError?) {
        handler.onErrorResponse(target, status, response)
    }

    override fun onFinish(target: NewFeaturedFragment) {
        handler.onFinish(target)
    }

    override fun onNetError(target: NewFeaturedFragment, error: NetError) {
        handler.onNetError(target, error)
    }

    override fun onStart(target: NewFeaturedFragment) {
        handler.onStart(target)
    }

    override fun onSuccessResponse(target: NewFeaturedFragment, status: Int, response: RestResponse<GarlaVelFeed>) {
        // The handler processes the response first. Pending comments appear only afterwards, and
        // only on success. Error, network error and finish paths never show them.
        handler.onSuccessResponse(target, status, response)
        target.showPendingComments()
    }
}
