/*
 * Chooses the raw animation, drawable, dimension and color resources for the smile and unsmile
 * buttons and their comment and activity variants. Every method first checks the current config's
 * likeButtonEnabled flag, which forces the awesome/like set. Otherwise it falls back to the smile
 * button type from the experiments helper, choosing the awesome, heart or default smile resources.
 * Nothing is cached: both the flag and the type are read on each call, so results follow changes
 * made between calls.
 */
package mobi.garlavel.gallery.smile

import android.content.res.Resources

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.ab.SmileButtonType
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class SmileResourcesProvider @Inject constructor(private val resources: Resources,
                                                 private val appExperimentsHelper: GarlaVelAppExperimentsHelper) {

    /**
     * A getter rather than a stored value, so the experiment's current design is read on every
     * access.
     */
    private val currentSmileButtonType: SmileButtonType
        get() = appExperimentsHelper.smileButtonDesign.smileButtonType

    private fun SmileButtonType.isHeart(): Boolean {
        return SmileButtonType.HEART == this
    }

    private fun SmileButtonType.isAwesome(): Boolean {
        return SmileButtonType.AWESOME == this
    }

    @RawRes
    fun smileAnimationRes(): Int {
        return when {
            // Branch order matters: the config flag wins over the experiment. For example, with
            // the flag true and type HEART, this returns R.raw.awesome, not R.raw.heart.
            ConfigProvider.currentConfig.likeButtonEnabled -> R.raw.awesome
            currentSmileButtonType.isAwesome() -> R.raw.awesome
            // Any type other than AWESOME or HEART falls through to the default smile resource.
            currentSmileButtonType.isHeart() -> R.raw.heart
            else -> R.raw.smile
        }
    }

    @DrawableRes
    fun smileInactiveDrawableRes(): Int {
        return when {
            ConfigProvider.currentConfig.likeButtonEnabled -> R.drawable.ic_awesome_inactive
            currentSmileButtonType.isAwesome() -> R.drawable.ic_awesome_inactive
            currentSmileButtonType.isHeart() -> R.drawable.ic_heart_inactive
            else -> R.drawable.ic_smile
        }
    }

    @DrawableRes
    fun smileActiveDrawableRes(): Int {
        return when {
            ConfigProvider.currentConfig.likeButtonEnabled -> R.drawable.ic_awesome_active
            currentSmileButtonType.isAwesome() -> R.drawable.ic_awesome_active
            currentSmileButtonType.isHeart() -> R.drawable.ic_heart_active
            else -> R.drawable.ic_smile_active
        }
    }

    @RawRes
    fun smileResetAnimationRes(): Int {
        return when {
            ConfigProvider.currentConfig.likeButtonEnabled -> R.raw.awesome_reset
            currentSmileButtonType.isAwesome() -> R.raw.awesome_reset
            currentSmileButtonType.isHeart() -> R.raw.heart_reset
            else -> R.raw.reset_smile
        }
    }

    @RawRes
    fun unsmileAnimationRes(): Int {
        return when {
            ConfigProvider.currentConfig.likeButtonEnabled -> R.raw.awful
            currentSmileButtonType.isAwesome() -> R.raw.awful
            // Unsmile mirrors the smile mapping: the like flag or AWESOME gives the awful set, and
            // HEART gives the broken-heart set.
            currentSmileButtonType.isHeart() -> R.raw.broken_heart
            else -> R.raw.unsmile
        }
    }

    @DrawableRes
    fun unsmileInactiveDrawableRes(): Int {
        return when {
            ConfigProvider.currentConfig.likeButtonEnabled -> R.drawable.ic_awful_inactive
            currentSmileButtonType.isAwesome() -> R.drawable.ic_awful_inactive
            currentSmileButtonType.isHeart() -> R.drawable.ic_broken_heart_incative
            else -> R.drawable.ic_unsmile
        }
    }

    @DrawableRes
    fun unsmileActiveDrawableRes(): Int {
        return when {
            ConfigProvider.currentConfig.likeButtonEnabled -> R.drawable.ic_awful_active
            currentSmileButtonType.isAwesome() -> R.drawable.ic_awful_active
            currentSmileButtonType.isHeart() -> R.drawable.ic_broken_heart_active
            else -> R.drawable.ic_unsmile_active
        }
    }

    @RawRes
    fun unsmileResetAnimationRes(): Int {
        return when {
            ConfigProvider.currentConfig.likeButtonEnabled -> R.raw.awful_reset
            currentSmileButtonType.isAwesome() -> R.raw.awful_reset
            currentSmileButtonType.isHeart() -> R.raw.broken_heart_reset
            else -> R.raw.reset_unsmile
        }
    }

    @RawRes
    fun askToSmileAnimationRes(): Int {
        return when {
            // The "ask" animation follows the same three-way choice, picking the element_
            // resources for awesome and heart.
            ConfigProvider.currentConfig.likeButtonEnabled -> R.raw.element_awesome
            currentSmileButtonType.isAwesome() -> R.raw.element_awesome
            currentSmileButtonType.isHeart() -> R.raw.element_heart
            else -> R.raw.ask_to_smile
        }
    }

    @DrawableRes
    fun commentSmileInactiveDrawableRes(): Int {
        // Comment icons have only two variants, so HEART is treated like the default. For example,
        // HEART with the flag off gives R.drawable.smile_small.
        return if (ConfigProvider.currentConfig.likeButtonEnabled || currentSmileButtonType.isAwesome()) {
            R.drawable.ic_like_small
        }
        else {
            R.drawable.smile_small
        }
    }

    @DrawableRes
    fun commentSmileActiveDrawableRes(): Int {
        return if (ConfigProvider.currentConfig.likeButtonEnabled || currentSmileButtonType.isAwesome()) {
            R.drawable.ic_like_small_active
        }
        else {
            R.drawable.smile_small_active
        }
    }

    @DrawableRes
    fun commentUnsmileInactiveDrawableRes(): Int {
        return if (ConfigProvider.currentConfig.likeButtonEnabled || currentSmileButtonType.isAwesome()) {
            R.drawable.ic_dislike_small
        }
        else {
            R.drawable.unsmile_small
        }
    }

    @DrawableRes
    fun commentUnsmileActiveDrawableRes(): Int {
        return if (ConfigProvider.currentConfig.likeButtonEnabled || currentSmileButtonType.isAwesome()) {
            R.drawable.ic_dislike_small_active
        }
        else {
            R.drawable.unsmile_small_active
        }
    }

    /**
     * There is only an active variant here. On the like path it returns the same
     * R.drawable.ic_like_small_active as commentSmileActiveDrawableRes().
     */
    @DrawableRes
    fun activitySmileActiveDrawableRes(): Int {
        return if (ConfigProvider.currentConfig.likeButtonEnabled || currentSmileButtonType.isAwesome()) {
            R.drawable.ic_like_small_active
        }
        else {
            R.drawable.ic_activity_smile
        }
    }

    /**
     * getDimensionPixelSize converts the dimension to whole pixels for the current density. Only
     * the like flag and AWESOME use R.dimen.dp_0; HEART and the default both use R.dimen.dp_3.
     */
    val topMargin: Int
        get() = when {
            ConfigProvider.currentConfig.likeButtonEnabled -> resources.getDimensionPixelSize(R.dimen.dp_0)
            currentSmileButtonType.isAwesome() -> resources.getDimensionPixelSize(R.dimen.dp_0)
            currentSmileButtonType.isHeart() -> resources.getDimensionPixelSize(R.dimen.dp_3)
            else -> resources.getDimensionPixelSize(R.dimen.dp_3)
        }

    /**
     * Independent of both config and experiment, so the inactive label color is the same for every
     * button design.
     */
    @ColorRes
    fun smileInactiveTextColor(): Int {
        return R.color.white
    }

    /**
     * Only HEART, and only with the like flag off, gives R.color.red. Every other case returns
     * R.color.y.
     */
    @ColorRes
    fun smileActiveTextColor(): Int {
        return when {
            ConfigProvider.currentConfig.likeButtonEnabled -> R.color.y
            currentSmileButtonType.isAwesome() -> R.color.y
            currentSmileButtonType.isHeart() -> R.color.red
            else -> R.color.y
        }
    }
}
