/*
 * Drives the subtitles toggle button for one item. It shows the button only while the set of
 * loaded subtitles contains this item's subtitle URL, and mirrors the controller's enabled flag as
 * the button's selected state. Clicks are turned into the opposite of the current selection and
 * sent to the controller. The button's selected state then changes only when the controller's
 * stream emits back. Subscriptions are registered with addDisposable in attachInternal;
 * detachInternal removes the click interceptor and hides the button.
 */
package mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.impl

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import mobi.garlavel.R
import mobi.garlavel.app.controllers.SubtitlesController
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesButtonPresenter
import mobi.garlavel.gallery.items.exoplayer.subtitles.SubtitleLoadedIndicator
import mobi.garlavel.gallery.sideTapController.SideTapController

class RealSubtitlesButtonPresenter(
    private val subtitlesController: SubtitlesController,
    private val subtitleLoadedIndicator: SubtitleLoadedIndicator,
    private val sideTapController: SideTapController
) : SimpleViewPresenter(), SubtitlesButtonPresenter {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val holder = this
        // The URL is read with a literal key rather than a constant of this class. A missing value
        // becomes an empty string instead of null.
        val subtitleUrl = args.getString("mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SUBTITLE_URL").orEmpty()
        // `distinctUntilChanged` passes only real visibility changes. For example, with URL "a", a
        // set growing from {a} to {a,b} maps to VISIBLE twice but updates the view once.
        subtitleLoadedIndicator.observable.map { getSubtitleVisibility(subtitleUrl, it) }
            .distinctUntilChanged()
            .subscribe { setButtonVisibility(holder, it) }
            .addDisposable()

        subtitlesController.subtitlesEnabledObservable.subscribe { setButtonSelected(holder, it) }
            .addDisposable()

        // Both `!!` throw if the holder has no container or the layout lacks the button id.
        val ivSubtitlesButton = holder.containerView!!.findViewById<ImageView>(R.id.ivSubtitlesButton)!!
        ivSubtitlesButton.clicks()
            .map { invertButtonSelection(holder, it) }
            .subscribe(::applySubtitlesEnabled)
            .addDisposable()

        // Registered on every attach and paired with the removal in `detachInternal`.
        sideTapController.addClickInterceptor(ivSubtitlesButton)
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        val holder = this
        val ivSubtitlesButton = holder.containerView!!.findViewById<ImageView>(R.id.ivSubtitlesButton)!!
        sideTapController.removeClickInterceptor(ivSubtitlesButton)
        // Left hidden after detach until the visibility stream emits VISIBLE on a later attach.
        ViewUtils.setViewVisibility(ivSubtitlesButton, View.INVISIBLE)
    }

    private fun applySubtitlesEnabled(value: Boolean) {
        subtitlesController.setSubtitlesEnabled(value)
    }

    private fun setButtonVisibility(holder: NewBaseControllerViewHolder, visibility: Int) {
        ViewUtils.setViewVisibility(holder.containerView?.findViewById<View>(R.id.ivSubtitlesButton), visibility)
    }

    private fun getSubtitleVisibility(subtitleUrl: String, set: Set<String>): Int {
        return if (set.contains(subtitleUrl)) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun setButtonSelected(holder: NewBaseControllerViewHolder, isSelected: Boolean) {
        (holder.containerView!!.findViewById<View>(R.id.ivSubtitlesButton) as ImageView?)!!.isSelected = isSelected
    }

    /**
     * The click value is ignored. A selected button yields false, so subtitles are disabled, and
     * an unselected one yields true.
     */
    private fun invertButtonSelection(holder: NewBaseControllerViewHolder, it: Unit): Boolean {
        val ivSubtitlesButton = holder.containerView!!.findViewById<ImageView>(R.id.ivSubtitlesButton)!!
        return !ivSubtitlesButton.isSelected
    }
}
