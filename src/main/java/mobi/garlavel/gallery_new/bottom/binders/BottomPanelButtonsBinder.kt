package mobi.garlavel.gallery_new.bottom.binders

import javax.inject.Inject

import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.GarlaVelUtils

/**
 * Binds the bottom panel's buttons (smile, unsmile, comments, share) to an item's state.
 */
class BottomPanelButtonsBinder @Inject constructor(
    private val smileButtonBinder: SmileButtonBinder,
    private val unsmileButtonBinder: UnsmileButtonBinder
) {

    fun initBottomPanel(viewsProvider: BottomPanelViewHolder) {
        smileButtonBinder.initSmileButton(viewsProvider)
        unsmileButtonBinder.initUnsmileButton(viewsProvider)
    }

    /**
     * With isEnabled false every button is bound but does not take taps. The comments counter
     * shows the content's comment count, and is empty without content.
     */
    fun bindButtons(
        viewsProvider: BottomPanelViewHolder,
        isSmiled: Boolean,
        isUnsmiled: Boolean,
        isAbused: Boolean,
        isDelayed: Boolean,
        isEnabled: Boolean,
        content: GarlaVel?
    ) {
        smileButtonBinder.bindSmileButton(viewsProvider, isSmiled, isUnsmiled, isAbused, isDelayed, content)
        unsmileButtonBinder.bindUnsmileButton(viewsProvider, isUnsmiled, isAbused, isDelayed)
        viewsProvider.commentsCounter().text =
            content?.let { GarlaVelUtils.numberShortyConvert(it.num.comments.toLong()) } ?: ""
        viewsProvider.smileButton().isEnabled = isEnabled
        viewsProvider.unsmileButton().isEnabled = isEnabled
        viewsProvider.commentsButton().isEnabled = isEnabled
        viewsProvider.activityButton().isEnabled = isEnabled
    }
}
