/*
 * Builds a banner header-bidding adapter, typed by T, from the project's header-bidding adapters.
 */
package mobi.garlavel.ads.headerbidding.common

import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import mobi.garlavel.config.ProjectHeaderBiddingAdapters

interface BannerHeaderBiddingAdapterFactory<T> {

    /**
     * The result may be null, so callers must handle getting no adapter.
     */
    fun create(provider: ProjectHeaderBiddingAdapters): BannerHeaderBiddingAdapter<T>?
}
