/*
 * Builds a native adapter from the project adapter config; a null result is skipped by callers.
 */
package mobi.garlavel.ads.headerbidding.common

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import mobi.garlavel.config.ProjectHeaderBiddingAdapters

interface NativeHeaderBiddingAdapterFactory<T> {

    fun create(provider: ProjectHeaderBiddingAdapters): NativeHeaderBiddingAdapter<T>?
}
