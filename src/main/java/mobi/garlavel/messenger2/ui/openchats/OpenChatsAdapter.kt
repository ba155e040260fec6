/*
 * Shows a list of chats in a RecyclerView and reports taps on them as a stream. Callers fill the
 * shared data list with addData, which appends and notifies only the new range, or with updateData
 * and clear, which replace the contents and redraw everything. Each row is inflated from one of
 * two layouts depending on exploreMode. ChatViewHolder reads data by position to fill the title,
 * name, member count and a circle-cropped cover, and pushes the tapped Chat into clickSubject,
 * which subscribers see through clicks.
 */
package mobi.garlavel.messenger2.ui.openchats

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.DisplayUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.min
import mobi.garlavel.R
import mobi.garlavel.messenger2.models.Chat

class OpenChatsAdapter(
    context: Context,
    private val maxMembersCount: Long,
    private val exploreMode: Boolean
) : RecyclerView.Adapter<OpenChatsAdapter.ViewHolder>() {

    private val data = ArrayList<Chat>()
    private val screenSize = DisplayUtils.getScreenSize(context)
    private val explorePadding =
        context.resources.getDimensionPixelSize(R.dimen.messenger_explore_open_channel_item_padding)
    private val placeholderDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_channel_avatar)

    /**
     * A PublishSubject only delivers clicks that happen after a subscriber has subscribed; earlier
     * taps are not replayed.
     */
    private val clickSubject = PublishSubject.create<Chat>()
    val clicks: Observable<Chat> = clickSubject

    private fun createItemView(parent: ViewGroup): View {
        val itemView = if (exploreMode) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_open_chat_explore, parent, false)
            // Explore items take the shorter screen side minus the padding, so the width stays the
            // same in either orientation, e.g. a 1080x1920 screen with 40px padding gives 1040px.
            view.layoutParams =
                LinearLayout.LayoutParams(min(screenSize.x, screenSize.y) - explorePadding, LinearLayout.LayoutParams.WRAP_CONTENT)
            view
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.item_open_chat, parent, false)
        }

        return itemView
    }

    fun addData(dataForAdd: List<Chat>) {
        // Skipping an empty list avoids sending a zero-count insert notification.
        if (dataForAdd.isNotEmpty()) {
            val previousItemCount = data.size
            data.addAll(dataForAdd)
            // The inserted range starts at the old size, e.g. 5 items plus 3 new ones notifies
            // positions 5 to 7.
            notifyItemRangeInserted(previousItemCount, data.size - previousItemCount)
        }
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size
    fun isEmpty() = data.isEmpty()

    fun updateData(newData: List<Chat>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * viewType is ignored, so every row gets a ChatViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ChatViewHolder(createItemView(parent), clickSubject)

    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }

    inner class ChatViewHolder(itemView: View, private val clickSubject: PublishSubject<Chat>) : ViewHolder(itemView) {
        override fun bind(position: Int) {
            val chat = data[position]
            itemView.findViewById<TextView>(R.id.tvChatTitle)!!.text = chat.title
            itemView.findViewById<TextView>(R.id.tvChatDescription)!!.text = chat.name
            // Shows the chat's count over the limit shared by the whole adapter, e.g. "12/50".
            itemView.findViewById<TextView>(R.id.tvMembers)!!.text = "${chat.totalMembersCount}/$maxMembersCount"

            Glide.with(itemView.context).asDrawable()
                .load(chat.cover)
                .placeholder(placeholderDrawable)
                .apply(RequestOptions.circleCropTransform())
                .into(itemView.findViewById<ImageView>(R.id.ivChatAvatar)!!)

            // The listener is set again on every bind, so a recycled row reports the chat it now
            // shows rather than the one it showed before.
            itemView.setOnClickListener { onItemClick(chat, it) }
        }

        private fun onItemClick(chat: Chat, view: View) {
            clickSubject.onNext(chat)
        }
    }
}
