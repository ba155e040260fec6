/*
 * Builds styled text spans for privacy copy, and each call returns a new span. Bullet, drawable
 * and color spans take their sizes, colors and drawables from PrivacyResourceHelper. Every
 * clickable span is colored blue and forwards its tap to one PrivacyLinkClickInteractor callback,
 * so click handling lives in the interactor rather than in the span.
 */
package mobi.garlavel.privacy.common

import android.text.style.ForegroundColorSpan
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.gdpr.utils.BulletSpanCompat
import mobi.garlavel.privacy.gdpr.utils.CustomDrawableSpan
import mobi.garlavel.privacy.gdpr.utils.PrivacyResourceHelper

@FragmentScope
class PrivacySpanFactory @Inject constructor(
    private val resourceHelper: PrivacyResourceHelper,
    private val clickInteractor: PrivacyLinkClickInteractor
) {

    /**
     * The argument order is gap, color, radius, and the same gap is used by both drawable spans.
     */
    fun createBulletSpan(): BulletSpanCompat {
        return BulletSpanCompat(
            resourceHelper.gapPx,
            resourceHelper.colorYellow,
            resourceHelper.radiusPx
        )
    }

    fun createCcpaOptOutPrivacyLinkClickSpan(): PrivacyClickableSpan {
        // The bound method reference captures this factory's clickInteractor, so the span calls it
        // directly when tapped.
        return PrivacyClickableSpan(resourceHelper.colorBlue, clickInteractor::onCcpaOptOutPrivacyClicked)
    }

    fun createCcpaPrivacyLinkClickSpan(): PrivacyClickableSpan {
        return PrivacyClickableSpan(resourceHelper.colorBlue, clickInteractor::onCcpaPrivacyClicked)
    }

    fun createCustomizeLinkClickSpan(): PrivacyClickableSpan {
        return PrivacyClickableSpan(resourceHelper.colorBlue, clickInteractor::onCustomizeClicked)
    }

    fun createLinkClickSpan(url: String): PrivacyClickableSpan {
        // A lambda is used instead of a method reference so that each span captures its own url.
        return PrivacyClickableSpan(
            resourceHelper.colorBlue,
            { clickInteractor.onLinkClicked(url) }
        )
    }

    fun createMailLinkClickSpan(): PrivacyClickableSpan {
        return PrivacyClickableSpan(resourceHelper.colorBlue, clickInteractor::onSupportMailClicked)
    }

    fun createNegativeDrawableSpan(): CustomDrawableSpan {
        // Negative and positive drawable spans differ only in the drawable, and both reuse the
        // bullet gap.
        return CustomDrawableSpan(resourceHelper.negativeDrawable, resourceHelper.gapPx)
    }

    fun createNonTcfVendorsLinkClickSpan(): PrivacyClickableSpan {
        return PrivacyClickableSpan(resourceHelper.colorBlue, clickInteractor::onNonTcfVendorsClicked)
    }

    fun createPositiveDrawableSpan(): CustomDrawableSpan {
        return CustomDrawableSpan(resourceHelper.positiveDrawable, resourceHelper.gapPx)
    }

    fun createPrivacyLinkClickSpan(): PrivacyClickableSpan {
        return PrivacyClickableSpan(resourceHelper.colorBlue, clickInteractor::onPrivacyClicked)
    }

    fun createVendorsLinkClickSpan(): PrivacyClickableSpan {
        return PrivacyClickableSpan(resourceHelper.colorBlue, clickInteractor::onVendorsClicked)
    }

    fun createWhite60ColorTextSpan(): ForegroundColorSpan {
        return ForegroundColorSpan(resourceHelper.colorWhite60)
    }
}
