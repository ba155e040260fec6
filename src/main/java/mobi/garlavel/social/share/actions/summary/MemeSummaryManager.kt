/*
 * Shows a summary of one content item in the top sliding panel: switches the panel to the content
 * fragment, hands it the item and the smiles flag, then expands it; abused items are ignored.
 */
package mobi.garlavel.social.share.actions.summary

import javax.inject.Inject
import mobi.garlavel.arch.model.Manager
import mobi.garlavel.gallery_new.criterions.ShowSmilesByDefaultCriterion
import mobi.garlavel.gallery_new.slidingpanels.TopFragmentsController
import mobi.garlavel.gallery_new.slidingpanels.TopSlidePanelPresenter
import mobi.garlavel.rest.content.GarlaVel

class MemeSummaryManager @Inject constructor(
    private val topFragmentsController: TopFragmentsController,
    private val showSmilesByDefaultCriterion: ShowSmilesByDefaultCriterion,
    private val topSlidePanelPresenter: TopSlidePanelPresenter
) : Manager {

    fun openSummary(content: GarlaVel) {
        if (content.isAbused) return
        topFragmentsController.updateTopPanelFragment("TYPE_CONTENT")
        topFragmentsController.contentSummaryFragment.apply {
            setContent(content)
            setSmilesHidden(shouldHideSmiles(content))
        }
        topSlidePanelPresenter.expandPanel()
    }

    /**
     * Hides smiles only when they are off by default and the item is unrated; for example, default
     * off and unrated gives true, and a rated item always shows them.
     */
    private fun shouldHideSmiles(content: GarlaVel): Boolean {
        return !showSmilesByDefaultCriterion.showSmilesByDefault && !content.isRated
    }
}
