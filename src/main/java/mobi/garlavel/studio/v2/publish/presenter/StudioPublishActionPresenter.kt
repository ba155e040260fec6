/*
 * Turns taps on the next button into publication requests and reports back presses to analytics.
 * On attach it reads the media content from the arguments, keeps it in a field and wires the click
 * stream. Each tap snapshots the tags from the tag view and the location, subscriber-only flag and
 * schedule from the view model. That snapshot goes through the restrictions controller, then is
 * tracked and handed to the interactions.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.os.Bundle
import android.view.View
import co.garlavel.imort.taggroup.TagViewGroup
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioAnalyzableException
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.main.model.StudioPublishContent
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishInteractions
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel

class StudioPublishActionPresenter @Inject constructor(
    private val interactions: StudioPublishInteractions,
    private val restrictionsController: StudioRestrictionsController,
    private val errorConsumer: StudioErrorConsumer,
    private val viewModel: Lazy<StudioPublishViewModel>,
    private val analyticsManager: StudioAnalyticsManager
) : SimpleViewPresenter() {

    /**
     * Set on attach and cleared on detach; back() tracks only while it is non-null.
     */
    private var mediaContent: StudioMediaContent? = null

    private fun bindPublishClicks(content: StudioMediaContent) {
        addDisposable(getViewHolder().containerView?.findViewById<View>(R.id.tvNext)!!.clicks()
            .map {
                // Built at tap time, so any edits to tags, location or schedule made before the
                // tap are included.
                StudioPublishContent(
                    content = content,
                    tags = getViewHolder().containerView?.findViewById<TagViewGroup>(R.id.tvgTags)!!.getTags(),
                    location = viewModel.get().chosenLocation,
                    viewModel.get().isForSubscribersOnly ?: false,
                    if (viewModel.get().scheduledPostDateTimeSec != -1L) viewModel.get().scheduledPostDateTimeSec else null,
                )
            }
            .switchMap { restrictionsController.proceedPublication(it) }
            .doOnError {
                // Each failure is reported with the mapped media type and the "upload" source.
                val mimeType = StudioAnalyticsManager.mapTypeForAnalytics(content.mimeType)
                errorConsumer.accept(StudioAnalyzableException(it, mimeType, "upload"))
            }
            .retry().subscribe {
                analyticsManager.trackStudioNextTapped(it, "upload")
                interactions.processPublishInfo(it)
            })
    }

    /**
     * Returns false in both branches, so the back press is not consumed here; with content
     * attached it first tracks a snapshot built the same way as the publish payload.
     */
    fun back(): Boolean {
        return if (mediaContent != null) {
            analyticsManager.trackStudioBackTapped(
                StudioPublishContent(
                    content = mediaContent!!,
                    tags = getViewHolder().containerView?.findViewById<TagViewGroup>(R.id.tvgTags)!!.getTags(),
                    location = viewModel.get().chosenLocation,
                    viewModel.get().isForSubscribersOnly ?: false,
                    if (viewModel.get().scheduledPostDateTimeSec != -1L) viewModel.get().scheduledPostDateTimeSec else null,
                ), "upload"
            )
            false
        } else {
            false
        }

    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // The cast fails if the argument is missing or of another type, so the caller must supply
        // it.
        val mediaContent = args.get("mobi.garlavel.studio.v2.publish.StudioPublishFragment.MEDIA_CONTENT_FOR_PUBLISH_KEY") as StudioMediaContent
        this@StudioPublishActionPresenter.mediaContent = mediaContent
        bindPublishClicks(mediaContent)
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        mediaContent = null
    }

}
