/*
 * Fills one chat row of a search list from a Chat and sends row taps back to the caller.
 */
package mobi.garlavel.messenger2.ui.search

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.messenger2.models.Chat

class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        chat: Chat,
        clickListener: (Chat) -> Unit,
        maxMembersCount: Long,
        errorDrawable: Drawable?
    ) {
        with(itemView) {
            findViewById<TextView>(R.id.tvChatTitle)!!.text = chat.title
            findViewById<TextView>(R.id.tvChatDescription)!!.text = chat.name
            // Shows the member count against the limit, e.g. 12 members with a limit of 50 gives
            // "12/50".
            findViewById<TextView>(R.id.tvMembers)!!.text = "${chat.totalMembersCount}/$maxMembersCount"

            // Loads the cover as a circle-cropped image; if loading fails, the given error
            // drawable is shown instead.
            Glide.with(context).asDrawable().load(chat.cover).error(errorDrawable)
                .apply(RequestOptions.circleCropTransform()).into(findViewById<ImageView>(R.id.ivChatAvatar)!!)

            // Set on every bind, replacing the previous listener, so a recycled row reports the
            // chat it now shows.
            setOnClickListener {
                clickListener.invoke(chat)
            }
        }
    }
}
