package mobi.garlavel.inapp.nicks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.emoji.text.EmojiCompat
import androidx.emoji.widget.EmojiTextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.animation.lottie.LottieAnimation
import mobi.garlavel.util.animation.lottie.SimpleLottieViewAnimator
import mobi.garlavel.util.rx.widget.observeClick
import android.graphics.drawable.Drawable

class UserColorViewHolder(view: View) : BaseControllerViewHolder(view) {
    private val thankYouAnimation = LottieAnimation(R.raw.thankyoutick)
    /**
     * The getter resolves the view at construction, so containerView must already be set when this
     * holder is built, or the !! throws.
     */
    private var purchaseAnimator: SimpleLottieViewAnimator? =
        SimpleLottieViewAnimator(purchaseCompletedAnimation)

    private val emojiInitCallback = object : EmojiCompat.InitCallback() {
        override fun onInitialized() {
            super.onInitialized()
            val emojiProcessor = EmojiCompat.get()
            val charSequence =
                emojiProcessor.process("${tvCommentText.text} \uD83E\uDD18")
            tvCommentText.setText(charSequence)
        }
    }

    // Views of the layout, looked up in the container view on every access
    private val tvCommentText: EmojiTextView
        get() = containerView!!.findViewById<EmojiTextView>(R.id.tvCommentText)
    private val purchaseCompletedAnimation: LottieAnimationView
        get() = containerView!!.findViewById<LottieAnimationView>(R.id.purchaseCompletedAnimation)
    private val colorsList: LinearLayout
        get() = containerView!!.findViewById<LinearLayout>(R.id.colorsList)
    /**
     * These nullable lookups yield null when containerView is null or the id is absent. Callers
     * that unwrap them with !! need both present.
     */
    private val btnBuyMonth: Button?
        get() = containerView?.findViewById(R.id.btnBuyMonth)
    private val btnBuyWeek: Button?
        get() = containerView?.findViewById(R.id.btnBuyWeek)
    private val layoutError: FrameLayout
        get() = containerView!!.findViewById<FrameLayout>(R.id.layoutError)
    private val reportLayout: LinearLayout
        get() = containerView!!.findViewById<LinearLayout>(R.id.reportLayout)
    private val reportText: TextView
        get() = containerView!!.findViewById<TextView>(R.id.reportText)
    private val tvClickablePolicy: View
        get() = containerView!!.findViewById<View>(R.id.tvClickablePolicy)
    private val btnRenew: View?
        get() = containerView?.findViewById(R.id.btnRenew)
    private val tryAgain: View
        get() = containerView!!.findViewById<View>(R.id.tryAgain)
    private val ivMainAvatar: ImageView
        get() = containerView!!.findViewById<ImageView>(R.id.ivMainAvatar)
    private val ivCommentAvatar: ImageView
        get() = containerView!!.findViewById<ImageView>(R.id.ivCommentAvatar)
    private val ivSearchAvatar: ImageView
        get() = containerView!!.findViewById<ImageView>(R.id.ivSearchAvatar)
    private val tvExplanation: TextView?
        get() = containerView?.findViewById(R.id.tvExplanation)
    private val tvCommentNick: TextView
        get() = containerView!!.findViewById<TextView>(R.id.tvCommentNick)
    private val tvSearchNick: TextView
        get() = containerView!!.findViewById<TextView>(R.id.tvSearchNick)
    private val tvMainNick: AppCompatTextView
        get() = containerView!!.findViewById<AppCompatTextView>(R.id.tvMainNick)
    private val tvTerms: View?
        get() = containerView?.findViewById(R.id.tvTerms)
    private val llTos: View?
        get() = containerView?.findViewById(R.id.llTos)
    private val tvWorksCount: TextView
        get() = containerView!!.findViewById<TextView>(R.id.tvWorksCount)
    private val layoutLoading: View?
        get() = containerView?.findViewById(R.id.layoutLoading)
    private val tvClickableTos: View
        get() = containerView!!.findViewById<View>(R.id.tvClickableTos)

    init {
        // Paired with the unregister in unbind(), so the callback stops touching this holder's
        // views after unbinding.
        EmojiCompat.get().registerInitCallback(emojiInitCallback)
    }

    /**
     * A selected color also goes through selectColorView, which clears the flag on every other
     * child. The returned click stream does nothing until the caller subscribes.
     */
    fun addColorView(color: String, isSelected: Boolean = false): Observable<ColorView> {
        val colorView = ColorView(view.context)
        colorView.color = color
        colorView.isColorSelected = isSelected
        colorsList.addView(colorView)
        if (isSelected) selectColorView(colorView)
        return colorView.observeClick().map { colorView }
    }

    /**
     * These !! calls throw when the layout has no such button, so they apply only to layouts that
     * include it.
     */
    fun buyMonth() = btnBuyMonth!!.clicks()
    fun buyWeek() = btnBuyWeek!!.clicks()

    fun clearColors() {
        colorsList.removeAllViews()
    }

    /**
     * Returns the first selected child, or null when the list is empty or nothing is selected.
     * Every child must be a ColorView, or the cast throws.
     */
    fun getSelectedColorView(): ColorView? {
        with(colorsList.childCount) {
            if (this > 0) {
                for (index in 0 until this) {
                    with(colorsList.getChildAt(index) as ColorView) {
                        if (isColorSelected) {
                            return this
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Loading is hidden first so the error layout is not shown together with the spinner.
     */
    fun onInitialLoadError() {
        showLoading(false)
        layoutError.visibility = View.VISIBLE
        reportLayout.visibility = View.VISIBLE
        reportText.text = view.context.getString(R.string.error_webapps_general)
    }

    fun onInitialLoadSuccess() {
        layoutError.visibility = View.GONE
    }

    fun privacyClick() = tvClickablePolicy.clicks()
    fun renew() = btnRenew!!.clicks()
    fun retryClick() = tryAgain.clicks()

    /**
     * Afterwards at most one child is selected. If the given view is not in the list, every child
     * ends up deselected.
     */
    fun selectColorView(view: ColorView) {
        with(colorsList.childCount) {
            if (this > 0) {
                for (index in 0 until this) {
                    with(colorsList.getChildAt(index) as ColorView) {
                        isColorSelected =
                            colorsList.getChildAt(index) == view
                    }
                }
            }
        }
    }

    fun setAvatars(roundAvatar: Drawable?) {
        ivMainAvatar.setImageDrawable(roundAvatar)
        ivCommentAvatar.setImageDrawable(roundAvatar)
        ivSearchAvatar.setImageDrawable(roundAvatar)
    }

    fun setExplainTextVisibility(visibility: Int) {
        ViewUtils.setViewVisibility(tvExplanation, visibility)
    }

    fun setMonthPrice(price: String) {
        btnBuyMonth!!.text = price
    }

    fun setNicksText(nick: String) {
        tvCommentNick.text = nick
        tvSearchNick.text = nick
        tvMainNick.text = nick
    }

    fun setPaymentInfoTextVisibility(visibility: Int) {
        ViewUtils.setViewVisibility(tvTerms, visibility)
    }

    fun setPriceButtonsVisibility(visibility: Int) {
        ViewUtils.setViewsVisibility(visibility, btnBuyMonth, btnBuyWeek)
    }

    fun setRenewVisibility(visibility: Int) {
        ViewUtils.setViewVisibility(btnRenew, visibility)
    }

    fun setTosTextVisibility(visibility: Int) {
        ViewUtils.setViewVisibility(llTos, visibility)
    }

    fun setWeekPrice(price: String) {
        btnBuyWeek!!.text = price
    }

    fun setWorksCount(worksCount: Int) {
        tvWorksCount.text = GarlaVelUtils.pluralsOrEmptyString(
            view.resources,
            R.plurals.users_list_works_count,
            R.string.users_list_works_none,
            worksCount,
            GarlaVelUtils.positiveNumberShortyConvert(worksCount)
        )
    }

    fun showLoading(show: Boolean) {
        ViewUtils.setViewVisibility(layoutLoading, show)
    }

    /**
     * Earlier listeners are removed first, so a completion callback from a previous purchase never
     * fires for this one.
     */
    fun startPurchaseCompletedAnimation(onAnimComplete: () -> Unit) {
        purchaseCompletedAnimation.removeAllAnimatorListeners()
        purchaseCompletedAnimation.visibility = View.VISIBLE

        with(purchaseCompletedAnimation) {
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimComplete.invoke()
                }
            })
        }
        purchaseAnimator?.startAnimation(thankYouAnimation)
    }

    fun tosClick() = tvClickableTos.clicks()

    /**
     * All three steps reach views through containerView!!, so unbind needs the view still attached
     * when it runs.
     */
    override fun unbind() {
        EmojiCompat.get().unregisterInitCallback(emojiInitCallback)
        purchaseCompletedAnimation.removeAllAnimatorListeners()
        purchaseAnimator?.destroy()
        super.unbind()
    }

    /**
     * Called without an argument, this clears the explanation text.
     */
    fun updateExplanationText(text: String = "") {
        tvExplanation!!.text = text
    }

    fun updateNicksColor(color: Int) {
        tvCommentNick.setTextColor(color)
        tvSearchNick.setTextColor(color)
        tvMainNick.setTextColor(color)
    }
}
