package mobi.garlavel.messenger2.media

import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.PlayerView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

/**
 * The views of the screen that plays a chat video or previews a picked one before it is sent.
 */
class PreviewViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    val videoView: PlayerView = view.findViewById<PlayerView>(R.id.chatVideoView)!!

    fun sendClicks(): Observable<Unit> = view.findViewById<View>(R.id.btnSendMediaToChat)!!.clicks()

    fun soundClicks(): Observable<Unit> = view.findViewById<View>(R.id.ivSound)!!.clicks()

    /**
     * Fits the video into the width of the screen, keeping its proportions.
     */
    fun setVideoSize(width: Int, height: Int) {
        if (width <= 0 || height <= 0) {
            return
        }
        val availableWidth = view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
        val layoutParams: ViewGroup.LayoutParams = videoView.layoutParams
        layoutParams.width = availableWidth
        layoutParams.height = availableWidth * height / width
        videoView.layoutParams = layoutParams
    }
}
