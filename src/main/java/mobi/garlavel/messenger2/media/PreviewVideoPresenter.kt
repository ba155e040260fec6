/*
 * Runs a video preview screen. attach reads the URI and flags from the argument bundle, binds a
 * new player to the view and starts loading, either from a local file (only if it exists) or as a
 * progressive HTTP stream. Playback starts once the player reports ready, and onShowScreen and
 * onHideScreen resume or pause it while toggling keep-screen-on. Sound starts muted; the sound
 * button and audio controller state both go through updateSound, so the icon and the volume stay
 * in step. detach unregisters the listeners and destroys the player, so attach must run before any
 * other call.
 */
package mobi.garlavel.messenger2.media

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import co.`milavia`.bricks.extras.utils.UriUtils
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.audio.AudioController
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerListener
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.util.ExoPlayerCommon

class PreviewVideoPresenter @Inject constructor(
    private val rootNavigationController: RootNavigationController,
    private val activity: Activity,
    private val audioController: AudioController,
    private val exoPlayerFactory: ExoPlayerFactory
) : BasePresenter() {

    companion object {
        const val PARAM_VIDEO_URI = "PARAM_VIDEO_URI"
        const val PARAM_IS_LOCAL_FILE = "PARAM_IS_LOCAL_FILE"
        const val PARAM_SHOW_SEND_BUTTON = "PARAM_SHOW_SEND"
    }

    /**
     * These lateinit fields are set only in attach, so any listener or screen call made before
     * attach throws.
     */
    private lateinit var viewHolder: PreviewViewHolder
    private lateinit var uri: Uri
    private lateinit var player: ExoPlayerFacade
    /**
     * Only set when a local file reports its size, so for a remote URI it stays null and send only
     * exits.
     */
    private var localMediaData: LocalMediaData? = null
    private var isSoundEnabled: Boolean = false
    private var isLocalFile: Boolean = true

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        viewHolder = PreviewViewHolder(view)
        // Throws if the bundle has no Uri under this key.
        uri = args[PARAM_VIDEO_URI] as Uri
        isLocalFile = args.getBoolean(PARAM_IS_LOCAL_FILE, true)

        val showSendButton = args.getBoolean(PARAM_SHOW_SEND_BUTTON, true)
        (viewHolder.containerView?.findViewById<View>(R.id.btnSendMediaToChat) as Button).visibility =
            if (showSendButton) View.VISIBLE else View.INVISIBLE

        // The player listener is set last, after the view is attached, so size callbacks can
        // resize the view.
        player = exoPlayerFactory.createPlayer()
        player.attach(viewHolder.videoView)
        player.setAudioEnabled(true)
        player.setPlayerListener(playerListener)

        // Registered here and removed in detach, so audio state changes reach updateSound only
        // while attached.
        audioController.addListener(audioControllerListener)

        loadVideo(uri)

        // Clicks are subscribed after loading starts, and addDisposable ties the subscriptions to
        // the presenter's lifetime.
        addDisposable(viewHolder.sendClicks().subscribe { onSendClicked() })
        addDisposable(viewHolder.soundClicks().subscribe { onSoundClicked() })
    }

    override fun detach() {
        super.detach()
        audioController.removeListener(audioControllerListener)

        player.detach(viewHolder.videoView)
        player.setPlayerListener(null)
        player.destroy()
    }

    private val playerListener = object : ExoPlayerListener {
        override fun onSizeChanged(width: Int, height: Int) {
            viewHolder.setVideoSize(width, height)
            if (isLocalFile) {
                localMediaData = LocalMediaData(uri, width, height)
            }
        }

        override fun onReady() {
            resumeIfReady()
        }
    }

    private val audioControllerListener = AudioController.AudioControllerListener { state ->
        onAudioStateChanged(state)
    }

    private fun onSendClicked() {
        rootNavigationController.exit()
        // Nothing is sent when no local size has been captured, for example for a remote video.
        localMediaData?.apply {
            // request code of a pressed send button
            rootNavigationController.sendResult(2936, this)
        }
    }

    private fun onSoundClicked() {
        isSoundEnabled = !isSoundEnabled
        updateSound(isSoundEnabled)
    }

    /**
     * A state of 0 or below mutes, and any positive state, such as 1, turns sound on.
     */
    private fun onAudioStateChanged(state: Int) {
        isSoundEnabled = state > 0
        updateSound(isSoundEnabled)
    }

    private fun loadVideo(uri: Uri) {
        // Every load starts muted, whatever the earlier toggle state.
        isSoundEnabled = false
        updateSound(false)
        if (isLocalFile) {
            // If the local file is missing, the player is never prepared, so onReady never fires
            // and nothing plays.
            if (UriUtils.calculateFileInfo(activity, uri)?.file?.exists() == true) {
                player.preparePlayer(ExoPlayerCommon.createContentUriSource(activity, uri))
            }
        } else {
            val mediaSource = ProgressiveMediaSource.Factory(DefaultHttpDataSourceFactory("ifn", null)).createMediaSource(uri)
            player.preparePlayer(mediaSource)
        }
    }

    private fun resumeIfReady() {
        // Both onReady and onShowScreen call this, and the guard stops a second resume while
        // already playing.
        if (player.isReady && !player.isPlaying) {
            player.resume()
        }
    }

    private fun updateSound(enabled: Boolean) {
        (viewHolder.containerView?.findViewById<View>(R.id.ivSound) as ImageView).isSelected = enabled
        // Volume is either full (1.0) or silent (0), with no level in between.
        player.setVolume(if (enabled) 1.0f else 0f)
    }

    /**
     * Lets the display sleep again and pauses only if playback is running.
     */
    fun onHideScreen() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (player.isPlaying) {
            player.pause()
        }
    }

    fun onShowScreen() {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        resumeIfReady()
    }
}
