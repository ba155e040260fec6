/*
 * Implements AdBannerCallback with attach and detach that do nothing.
 */
package premium.hideads

import mobi.garlavel.view.FrameLayoutEx

class NoOpAdBannerCallback : AdBannerCallback {
    override fun attach(adFrame: FrameLayoutEx) {}

    override fun detach() {}
}
