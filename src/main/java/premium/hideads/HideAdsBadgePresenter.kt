/*
 * Puts a tappable badge on the end edge of an ad banner frame; a tap opens a features info dialog.
 * attach builds a 24 by 50 dp view painted by GradientBadgeDrawable, adds it to the frame and
 * registers a global layout listener. detach undoes each of these steps and clears both
 * references, so the two calls are meant to be paired. On every layout pass the listener copies
 * the frame's visibility onto the badge and keeps the badge as the frame's top child. A subscribe
 * result from the dialog replaces the current screen with a paywall container.
 */
package premium.hideads

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import co.telralio.featuresinfo.Source
import co.telralio.subscription.common.Feature

import com.gnext.x.R

import paywall.nav.PaywallNavigator

import mobi.garlavel.view.FrameLayoutEx

import features.info.FeaturesInfoDialogLauncher

import app.navigation.MainCoordinator

import resources.ResourcesProvider

import utils.Dimensions.dpToPx
import utils.Dimensions.dpToPxF

class HideAdsBadgePresenter(
    private val activity: AppCompatActivity,
    private val featuresInfoDialogStarter: FeaturesInfoDialogLauncher,
    private val rootNavigationController: MainCoordinator,
    private val resourcesProvider: ResourcesProvider
) : AdBannerCallback {
    /**
     * Set by attach and cleared by detach; while null, the layout callback returns early.
     */
    private var badgeView: View? = null
    private var adFrame: FrameLayoutEx? = null
    /**
     * Kept in a field so that detach can remove this same listener instance.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout() }

    override fun attach(adFrame: FrameLayoutEx) {
        this.adFrame = adFrame
        badgeView = View(adFrame.context).apply {
            // With only Gravity.END, the badge sits at the end edge and, lacking a vertical
            // gravity, at the top.
            layoutParams = FrameLayout.LayoutParams(
                dpToPx(24),
                dpToPx(50),
                Gravity.END
            )
            background = GradientBadgeDrawable()
        }
        adFrame.addView(badgeView)
        badgeView?.setOnClickListener(::onBadgeClicked)
        // The listener goes on the frame's observer, so the badge reacts to layout changes in the
        // ad frame.
        adFrame.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun detach() {
        adFrame?.run {
            // Removing a listener from an observer that is no longer alive throws
            // IllegalStateException, so the call is guarded.
            if (viewTreeObserver?.isAlive == true) {
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        }
        badgeView?.let { adFrame?.removeView(it) }
        badgeView?.setOnClickListener(null)
        badgeView = null
        adFrame = null
    }

    private fun onBadgeClicked(v: View) {
        showFeaturesDialog()
    }

    // Shows the badge only together with the ad frame and keeps it above the ad.
    private fun onGlobalLayout() {
        val adFrameView = adFrame ?: return
        val badge = badgeView ?: return
        val isBadgeVisible = badge.isVisible
        val isAdFrameVisible = adFrameView.isVisible
        // isVisible is true only for VISIBLE, so a frame that is INVISIBLE or GONE sets the badge
        // to GONE; the badge is written only when the two differ.
        if (isBadgeVisible != isAdFrameVisible) {
            badge.visibility = if (isAdFrameVisible) View.VISIBLE else View.GONE
        }
        val badgeIndex = adFrameView.indexOfChild(badge)
        val frameChildCount = adFrameView.childCount
        // For example, with three children and the badge at index 0, 0 is not 2, so bringToFront
        // moves it last and it draws above ad views added later.
        if (badgeIndex != frameChildCount - 1) {
            badge.bringToFront()
        }
    }

    private fun showFeaturesDialog() {
        featuresInfoDialogStarter.show(
            activity.supportFragmentManager,
            "premium-subscription-plus-weekly-v1",
            Feature.ADS,
            Source.HIDE_AD_BANNER
        )

        // Uses the activity as lifecycle owner; calling this again for the same key replaces the
        // earlier listener.
        activity.supportFragmentManager
            .setFragmentResultListener("subscribe_result_key", activity) { _, _ -> onSubscribeResult() }
    }

    private fun onSubscribeResult() {
        rootNavigationController.replaceScreen(
            PaywallNavigator.createContainerScreen(co.telralio.paywall.Source.HIDE_AD_BANNER)
        )
    }

    /**
     * Inner, so that it can read colors and strings through resourcesProvider.
     */
    private inner class GradientBadgeDrawable : Drawable() {
        private val gradientColors = intArrayOf(
            resourcesProvider.getColor(R.color.color_premium_gradient_1),
            resourcesProvider.getColor(R.color.color_premium_gradient_2),
            resourcesProvider.getColor(R.color.color_premium_gradient_3)
        )
        private val gradientPositions = floatArrayOf(0.0f, 0.5f, 1.0f)

        /**
         * The values are x/y pairs for the top-left, top-right, bottom-right and bottom-left
         * corners, so only the two left corners get a 4 dp radius.
         */
        private val cornerRadii = floatArrayOf(
            dpToPxF(4.0f),
            dpToPxF(4.0f),
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            dpToPxF(4.0f),
            dpToPxF(4.0f)
        )
        private val title: String =
            resourcesProvider.getString(R.string.premium_hide_ads_entry_point_title)
        private val path = Path()
        private val bounds = RectF()
        private val textPaint = Paint().apply {
            textSize = dpToPxF(10.0f)
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
        private val fillPaint = Paint().apply {
            color = resourcesProvider.getColor(R.color.color_icon_light_20)
            isAntiAlias = true
        }

        override fun draw(canvas: Canvas) {
            val bounds = getBounds()
            // The path and RectF are reused across draws instead of being allocated each time.
            path.reset()
            val roundBounds = this.bounds.apply { set(bounds) }
            path.addRoundRect(roundBounds, cornerRadii, Path.Direction.CW)

            canvas.drawPath(path, fillPaint)

            val centerX = bounds.centerX()
            val centerY = bounds.centerY()
            canvas.save()
            // Rotating by -90 degrees about the center makes the text run bottom to top along the
            // 50 dp height.
            canvas.rotate(-90.0f, centerX.toFloat(), centerY.toFloat())

            // The positions 0, 0.5 and 1 put the three colors at the start, middle and end of the
            // span from x = 0 to the bounds width, and CLAMP repeats the end colors beyond it.
            val gradient = LinearGradient(
                0f,
                0f,
                bounds.width().toFloat(),
                0.0f,
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP
            )
            textPaint.shader = gradient
            val metrics = textPaint.fontMetrics
            // For example, with ascent -10 and descent 3 the offset is (3 + 10) / 2 - 3 = 3.5, so
            // the glyph box spans centerY - 6.5 to centerY + 6.5.
            val offset = (metrics.descent - metrics.ascent) / 2 - metrics.descent
            canvas.drawText(title, centerX.toFloat(), centerY + offset, textPaint)
            canvas.restore()
        }

        /**
         * Alpha and the color filter apply only to the text paint; the rounded fill keeps its own
         * color.
         */
        override fun setAlpha(alpha: Int) {
            textPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            textPaint.colorFilter = colorFilter
        }

        @Suppress("DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
