/*
 * Lets a helper hook onto an ad banner frame with attach and release it with detach.
 */
package premium.hideads

import mobi.garlavel.view.FrameLayoutEx

interface AdBannerCallback {

    fun attach(adFrame: FrameLayoutEx)

    fun detach()
}
