/*
 * createDefault constructs a new DefaultAdsStateSource, typed as AdsStateSource, on every call.
 */
package ads

import adstate.AdsStateSource
import adstate.DefaultAdsStateSource

object SingletonFactory {
    fun createDefault(): AdsStateSource {
        return DefaultAdsStateSource()
    }
}
