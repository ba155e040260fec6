/*
 * Extends the shared popup controller contract with showing the native ad sheet.
 */
package mobi.garlavel.social.share.view.nativead

import mobi.garlavel.social.share.view.NewSharePopupViewController

interface NativeAdSharePopupViewController : NewSharePopupViewController {
    fun showAdNativeSheet()
}
