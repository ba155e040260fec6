/*
 * Routes a chosen ContentAction on a piece of content to the controller or manager that handles
 * it, and ties some of those controllers to its own lifecycle. attach starts six controllers in
 * one order, and detach stops them in reverse. The attached flag is set last and cleared first, so
 * makeShare dispatches only between the two calls. Any action without its own branch goes to the
 * generic share path of ShareController.
 */
package mobi.garlavel.social.share.actions

import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import androidx.fragment.app.Fragment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareController
import mobi.garlavel.social.share.actions.ContentAction.*
import mobi.garlavel.social.share.actions.ban.BanContentManager
import mobi.garlavel.social.share.actions.boost.BoostContentController
import mobi.garlavel.social.share.actions.chat.ChatSharingController
import mobi.garlavel.social.share.actions.copy.CopyLinkManager
import mobi.garlavel.social.share.actions.delete.DeleteContentController
import mobi.garlavel.social.share.actions.pin.PinContentManager
import mobi.garlavel.social.share.actions.report.ReportContentController
import mobi.garlavel.social.share.actions.republish.RepublishContentController
import mobi.garlavel.social.share.actions.save.SaveContentController
import mobi.garlavel.social.share.actions.summary.MemeSummaryManager
import mobi.garlavel.social.share.studio.StudioSharingInteractions

@GalleryScope
class SharingActionsController @Inject constructor(
    private val galleryFragment: Fragment,
    private val trackingValueProvider: TrackingValueProvider,
    private val shareController: ShareController,
    private val studioSharingInteractions: StudioSharingInteractions,
    private val copyLinkManager: CopyLinkManager,
    private val saveContentController: SaveContentController,
    private val boostContentController: BoostContentController,
    private val republishContentController: RepublishContentController,
    private val memeSummaryManager: MemeSummaryManager,
    private val deleteContentController: DeleteContentController,
    private val reportContentController: ReportContentController,
    private val pinContentManager: PinContentManager,
    private val banContentManager: BanContentManager,
    private val chatSharingController: ChatSharingController
) : Controller {

    private var attached = false

    /**
     * Only these six controllers are attached here; the copy, summary, pin, ban and studio
     * handlers take no part in the lifecycle.
     */
    override fun attach() {
        saveContentController.attach()
        boostContentController.attach()
        republishContentController.attach()
        deleteContentController.attach()
        reportContentController.attach()
        chatSharingController.attach()

        attached = true
    }

    override fun detach() {
        // Cleared before any controller is detached, so calls that arrive during teardown are
        // refused instead of reaching a half-detached controller.
        attached = false

        chatSharingController.detach()
        reportContentController.detach()
        deleteContentController.detach()
        republishContentController.detach()
        boostContentController.detach()
        saveContentController.detach()
    }

    fun makeShare(content: GarlaVel, action: ContentAction) {
        // If the check reports false, for example on a tap before attach or after detach, the
        // action is dropped and no handler runs.
        if (!Assert.assertTrue("isn't attached", attached)) {
            return
        }
        // REPUBLISH and REPUBLISHED reach the same call, as do PIN and UNPIN, and actions with no
        // branch of their own fall to shareIfShareAction.
        when (action) {
            COPY -> copyLinkManager.copyLink(content)
            SAVE -> saveContentController.save(content)
            BOOST -> boostContentController.boostMeme(content)
            BOOST_NOT_YOUR_MEME -> boostContentController.showBoostNotYourContentDialog()
            REPUBLISH, REPUBLISHED -> republishContentController.makeRepublish(content)
            SUMMARY -> memeSummaryManager.openSummary(content)
            DELETE -> deleteContentController.delete(content)
            REPORT -> reportContentController.report(content)
            PIN, UNPIN -> pinContentManager.pin(content)
            BAN -> banContentManager.ban(content)
            MAKE_A_MEME -> studioSharingInteractions.shareToStudio(trackingValueProvider, content)
            CHAT -> chatSharingController.shareToChat(content)
            else -> shareIfShareAction(content, action)
        }
    }

    /**
     * Passes the action to ShareController along with the gallery fragment and tracking provider.
     * When isShareAction returns false, nothing happens and the caller gets no signal.
     */
    private fun shareIfShareAction(funny: GarlaVel, action: ContentAction) {
        if (shareController.isShareAction(action)) {
            shareController.shareContent(
                galleryFragment,
                funny,
                action,
                null,
                trackingValueProvider
            )
        }
    }
}
