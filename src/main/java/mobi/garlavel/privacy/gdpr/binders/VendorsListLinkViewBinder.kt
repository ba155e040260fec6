/*
 * Turns the header text view into a single tappable vendors-list link: the whole localized string
 * carries the click span from the span factory, and the view is pushed down by a fixed top margin.
 */
package mobi.garlavel.privacy.gdpr.binders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.FrameLayout
import android.widget.TextView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.privacy.common.PrivacySpanFactory
import mobi.garlavel.privacy.gdpr.utils.PrivacyResourceHelper

class VendorsListLinkViewBinder @Inject constructor(private val spanFactory: PrivacySpanFactory, private val privacyResourceHelper: PrivacyResourceHelper) : ViewBinder<NewBaseControllerViewHolder, Any> {
    override fun bindData(viewHolder: NewBaseControllerViewHolder, data: Any) {
        // The binder ignores data; it throws if the holder has no container or no tvHeaderText
        // view.
        val tvHeaderText: TextView = viewHolder.containerView?.findViewById<TextView>(R.id.tvHeaderText)!!
        val text = tvHeaderText.context.getString(R.string.privacy_gdpr_vendors_link_text)
        val spanned = SpannableStringBuilder(text)
        // The span runs from index 0 to the full length, so a tap anywhere on the text triggers
        // it.
        spanned.setSpan(spanFactory.createVendorsLinkClickSpan(), 0, spanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvHeaderText.text = spanned
        (tvHeaderText.layoutParams as FrameLayout.LayoutParams).topMargin = privacyResourceHelper.margin26Px
        // Without LinkMovementMethod the TextView would not pass taps to the click span.
        tvHeaderText.movementMethod = LinkMovementMethod.getInstance()
    }
}
