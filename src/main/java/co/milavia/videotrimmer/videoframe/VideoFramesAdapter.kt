/*
 * Shows a fixed list of video frame bitmaps in a RecyclerView, one ImageView per item, each sized
 * to the given frame width and height.
 */
package co.`milavia`.videotrimmer.videoframe

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

internal class VideoFramesAdapter(
    private val frames: List<Bitmap>,
    private val frameWidth: Int,
    private val frameHeight: Int
) : RecyclerView.Adapter<VideoFramesAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return frames.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: ImageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(frameWidth, frameHeight)
            // FIT_XY stretches each bitmap to the fixed size, ignoring its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ImageView items.
        val view = holder.itemView as ImageView
        view.setImageBitmap(frames[position])
    }


    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

}
