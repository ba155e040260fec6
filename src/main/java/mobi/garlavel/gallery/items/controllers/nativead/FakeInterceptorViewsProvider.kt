package mobi.garlavel.gallery.items.controllers.nativead

import android.view.View
import com.mopub.nativeads.CustomEventNative
import mobi.garlavel.gallery.sideTapController.ClickInterceptor

/**
 * For galleries without side-tap navigation: no view of an ad needs its taps kept.
 */
class FakeInterceptorViewsProvider : InterceptorViewsProvider {

    override fun provideClickInterceptors(customEventNative: CustomEventNative?, nativeAdView: View, tag: String): List<ClickInterceptor> =
            emptyList()
}
