/*
 * Builds PlayerView instances for video items: SdkUtil.geOreo() picks the layout, and each view is
 * set to keep its last frame when the player resets, with a shutter colour of 0, which is fully
 * transparent.
 */
package mobi.garlavel.gallery.items.controllers.exo.view

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.MainThread
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.SdkUtil
import com.google.android.exoplayer2.ui.PlayerView
import javax.inject.Inject
import mobi.garlavel.R

class ExoPlayerViewFactory @Inject constructor(
        private val context: Context
) {

    @MainThread
    fun createPlayerView(): PlayerView {
        Assert.assertRunOnMainThread("player must be created on main thread")
        // When SdkUtil.geOreo() is true the surface layout is used, otherwise the texture layout.
        val layoutId = if (SdkUtil.geOreo()) R.layout.playerview_surface else R.layout.playerview_texture
        return (LayoutInflater.from(context).inflate(layoutId, null, false) as PlayerView).apply {
            setKeepContentOnPlayerReset(true)
            setShutterBackgroundColor(0)
        }
    }
}
