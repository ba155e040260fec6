/*
 * Positions and sizes ExoPlayer's subtitle view for one item. On each layout change of the
 * holder's view it computes a bottom padding fraction from the subtitle view's height-to-width
 * ratio. It also computes a text size that offsets the parent's horizontal scale. The pair is
 * applied only when it differs from the last one. A separate subscription shows or hides the
 * subtitle view from the controller's enabled stream.
 */
package mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.impl

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.google.android.exoplayer2.ui.SubtitleView
import com.jakewharton.rxbinding3.view.layoutChanges
import mobi.garlavel.R
import mobi.garlavel.app.controllers.SubtitlesController
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesExoPlayerPresenter

class RealSubtitlesExoPlayerPresenter(private val subtitlesController: SubtitlesController) : SimpleViewPresenter(),
    SubtitlesExoPlayerPresenter {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val holder = this
        // layoutChanges emits on every layout pass, and `distinctUntilChanged` drops passes that
        // yield the same pair.
        holder.view.layoutChanges()
            .map { computeSubtitleLayout(holder, this@RealSubtitlesExoPlayerPresenter) }
            .distinctUntilChanged()
            .subscribe { applySubtitleLayout(holder, it) }
            .addDisposable()


        subtitlesController.subtitlesEnabledObservable.subscribe { setSubtitleVisibility(holder, it) }
            .addDisposable()
    }

    /**
     * The ratio is height over width, and each bound is exclusive. For example, 720 high by 1280
     * wide gives 0.5625 and so 0.2, while exactly 0.8 gives 0.15 and a square view gives 0.1.
     */
    private fun getBottomPaddingFraction(ratio: Float): Float {
        return when {
            ratio < 0.8f -> 0.2f
            ratio < 0.9f -> 0.15f
            ratio < 1.0f -> 0.13f
            else -> 0.1f
        }
    }

    companion object {
        private fun setSubtitleVisibility(holder: NewBaseControllerViewHolder, enabled: Boolean) {
            ViewUtils.setViewVisibility(holder.containerView?.findViewById<View>(R.id.exo_subtitles), enabled)
        }

        private fun computeSubtitleLayout(
            holder: NewBaseControllerViewHolder,
            presenter: RealSubtitlesExoPlayerPresenter
        ): Pair<Float, Float> {
            val subtitleView = holder.containerView!!.findViewById<SubtitleView>(R.id.exo_subtitles)!!
            val bottomPaddingFraction = presenter.getBottomPaddingFraction(
                1.0f * subtitleView.height / subtitleView.width
            )
            val parent = holder.view.parent as? View
            // A parent that is not a View counts as unscaled.
            val scaleX = parent?.scaleX ?: 1.0f
            return bottomPaddingFraction to scaleX
        }

        private fun applySubtitleLayout(holder: NewBaseControllerViewHolder, pair: Pair<Float, Float>) {
            val (bottomPaddingFraction, scaleX) = pair
            val subtitleView = holder.containerView!!.findViewById<SubtitleView>(R.id.exo_subtitles)!!
            // Dividing by the parent's scale keeps the rendered size near 18sp. For example,
            // scaleX 1.5 sets 12sp, which is scaled back up to about 18sp.
            subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 18f / scaleX)
            subtitleView.setBottomPaddingFraction(bottomPaddingFraction)
        }
    }
}
