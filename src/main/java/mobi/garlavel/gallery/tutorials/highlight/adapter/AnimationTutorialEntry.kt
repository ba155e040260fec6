/*
 * A tutorial page that plays a Lottie animation above a title and a description. createViewHolder
 * inflates the layout, builds a LottieOverlayAnimator on the animation view and applies any repeat
 * settings that were set. onEntryVisible and onEntryInvisible start and cancel the animation
 * through that animator, and recycleViewHolder destroys it. All three need createViewHolder to
 * have run first, and not to have been undone by recycleViewHolder, because they use
 * overlayAnimator!!.
 */
package mobi.garlavel.gallery.tutorials.highlight.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.lottie.LottieAnimationView
import mobi.garlavel.R
import mobi.garlavel.util.animation.lottie.LottieAnimation
import mobi.garlavel.util.animation.lottie.LottieOverlayAnimator

class AnimationTutorialEntry(private val lottieAnimation: LottieAnimation,
                             private val title: CharSequence,
                             private val description: CharSequence,
                             private val button: CharSequence) : TutorialAdapter.TutorialEntry {

    private var overlayAnimator: LottieOverlayAnimator? = null
    /**
     * These must be set before createViewHolder; later changes do not reach an existing view
     * holder.
     */
    var repeatMode = NO_VALUE
    var repeatCount = NO_VALUE

    override fun bindViewHolder(viewHolder: TutorialAdapter.TutorialViewHolder) {
        // The cast fails unless the holder came from this class's createViewHolder.
        val entryViewHolder = viewHolder as ViewHolder
        entryViewHolder.tutorialTitle.text = title
        entryViewHolder.tutorialDescription.text = description
    }

    override fun createViewHolder(parent: ViewGroup): TutorialAdapter.TutorialViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_animation_tutorial_item, parent, false)
        val viewHolder = ViewHolder(view)
        // Only the animator of the most recently created holder is kept.
        overlayAnimator = LottieOverlayAnimator(viewHolder.tutorialAnimation)
        if (repeatMode != NO_VALUE) {
            viewHolder.tutorialAnimation.repeatMode = repeatMode
        }
        if (repeatCount != NO_VALUE) {
            viewHolder.tutorialAnimation.repeatCount = repeatCount
        }
        return viewHolder
    }

    override fun getButtonText(): CharSequence = button

    override fun onEntryInvisible() {
        overlayAnimator!!.cancel(lottieAnimation)
    }

    override fun onEntryVisible() {
        overlayAnimator!!.startAnimation(lottieAnimation)
    }

    override fun recycleViewHolder() {
        overlayAnimator!!.destroy()
        overlayAnimator = null
    }

    class ViewHolder(view: View) : TutorialAdapter.TutorialViewHolder(view) {
        @BindView(R.id.tutorialAnimation)
        lateinit var tutorialAnimation: LottieAnimationView
        @BindView(R.id.tutorialTitle)
        lateinit var tutorialTitle: TextView
        @BindView(R.id.tutorialDescription)
        lateinit var tutorialDescription: TextView

        init {
            // Fills the lateinit fields from itemView; reading them before this would throw.
            ButterKnife.bind(this, itemView)
        }
    }

    companion object {
        /**
         * Sentinel meaning leave the animation view's own repeat setting unchanged.
         */
        const val NO_VALUE = Int.MIN_VALUE
    }

}
