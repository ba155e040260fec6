package mobi.garlavel.gallery.items.controllers.nativead

import android.view.View
import com.mopub.nativeads.CustomEventNative
import mobi.garlavel.gallery.sideTapController.ClickInterceptor

/**
 * Names the views of a native ad page whose taps go to the ad rather than to the side-tap
 * navigation of the gallery.
 */
interface InterceptorViewsProvider {

    fun provideClickInterceptors(customEventNative: CustomEventNative?, nativeAdView: View, tag: String): List<ClickInterceptor>
}
