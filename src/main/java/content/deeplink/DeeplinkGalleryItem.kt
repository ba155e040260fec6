/*
 * Shows a gallery card described by a DeeplinkElementCriterion and routes its url when the card's
 * button is tapped. onViewCreated builds a DeeplinkViewHolder that binds the title and description
 * as HTML, the button text and the image, and calls back into the item on click. recycle clears
 * the image load and drops the holder. A visible report tracks a viewed event, and a tap opens the
 * link before it tracks a tapped event; both events use the criterion's eventId.
 */
package content.deeplink

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsEventReporter
import mobi.garlavel.gallery.GalleryViewItemEventListener
import gallery.GalleryViewItem
import com.bumptech.glide.Glide
import com.gnext.x.R
import urls.UrlChecker
import navigation.ExploreDeeplinkNavigator
import viewholder.BaseViewHolder
import deeplinking.DeepLinkingProcessor
import mobi.garlavel.gallery_new.NewGalleryFragment
import criteria.DeeplinkElementCriterion
import intents.ShareIntents
import stats.StatsReporter

class DeeplinkGalleryItem(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    activity: FragmentActivity,
    private val galleryFragment: NewGalleryFragment,
    private val innerEventsTracker: AnalyticsEventReporter,
    private val deeplinkElementCriterion: DeeplinkElementCriterion,
    private val deepLinkingProcessor: DeepLinkingProcessor,
) : GalleryViewItem(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Holds a value only between onViewCreated and recycle. The safe call in recycle lets
     * recycling run before any view exists, and then only super is reached.
     */
    private var viewHolder: DeeplinkViewHolder? = null

    override fun getLayoutRes() = R.layout.element_deeplink

    override fun recycle() {
        viewHolder?.recycle()
        viewHolder = null
        super.recycle()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The callback opens the link first and tracks the tap second, so the tapped event is sent
        // whichever route is taken, unless opening throws.
        viewHolder = DeeplinkViewHolder(view, deeplinkElementCriterion) {
            openDeeplink(Uri.parse(deeplinkElementCriterion.url))
            innerEventsTracker.trackQlEvent(deeplinkElementCriterion.eventId, "PE Custom Tapped")
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            // Fires on every call with visible set to true, so an item reported visible again is
            // tracked again.
            innerEventsTracker.trackQlEvent(deeplinkElementCriterion.eventId, "PE Custom Viewed")
        }
    }

    /**
     * Binds every view once in init and has no rebind method, so each created view gets its own
     * holder.
     */
    private class DeeplinkViewHolder(
        view: View,
        params: DeeplinkElementCriterion,
        btnSubscribeClicks: (() -> Unit)
    ) : BaseViewHolder(view) {
        private val imageView = view.findViewById<ImageView>(R.id.ivPicture)
        private val titleView = view.findViewById<TextView>(R.id.tvTitle)
        private val descriptionView = view.findViewById<TextView>(R.id.tvDescriptionText)
        private val openButton = view.findViewById<Button>(R.id.btnOpenDeeplink)
        init {
            titleView.text = HtmlCompat.fromHtml(params.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            descriptionView.text = HtmlCompat.fromHtml(params.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            openButton.text = params.buttonText
            Glide.with(view).load(params.imageUrl).into(imageView)
            openButton.setOnClickListener {
                btnSubscribeClicks.invoke()
            }
        }

        /**
         * Clears the Glide request on the image so that a load still in flight does not land after
         * the item is recycled.
         */
        override fun recycle() = Glide.with(containerView).clear(imageView)
    }

    /**
     * Branch order decides the route. A uri the processor accepts goes to the processor even if it
     * is also a web uri. One the processor rejects but UrlChecker accepts opens through a view
     * intent. Anything else shows the malformed-link toast.
     */
    private fun openDeeplink(uri: Uri) {
        when {
            deepLinkingProcessor.canProcess(uri) -> {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                deepLinkingProcessor.process(
                    activity,
                    intent,
                    true,
                    ExploreDeeplinkNavigator.FailureCallback(activity, ::showFailureMessage)
                )
            }
            UrlChecker.isWebUri(uri) -> activity.startActivity(ShareIntents.createViewIntent(uri.toString()))
            else -> showFailureMessage()
        }
    }

    private fun showFailureMessage() {
        StatsReporter.getInstance().showToast(activity, R.string.error_deeplinking_malformed_link)
    }

    companion object
}
