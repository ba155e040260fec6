/*
 * Stub stream manager in which detach and all inherited defaults do nothing.
 */
package co.`milavia`.bricks.ads.manager

class FakeNativeAdsRecyclerManager : NativeAdsStreamManager {
    override fun detach() {}
}
