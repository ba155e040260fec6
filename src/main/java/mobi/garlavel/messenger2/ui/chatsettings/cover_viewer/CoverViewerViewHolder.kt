/*
 * Wraps the cover screen's layout, looking up every view through containerView on each call. It
 * exposes back-button clicks as an Observable, sets the chat name, and loads the cover with Glide.
 * If the load fails, Glide shows a placeholder chosen from the chat type.
 */
package mobi.garlavel.messenger2.ui.chatsettings.cover_viewer

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.utils.ChatUtils

class CoverViewerViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    init {
        arrayOf(containerView!!.findViewById<RelativeLayout>(R.id.container),
                containerView!!.findViewById<ImageView>(R.id.ivChatCover),
                containerView!!.findViewById<Toolbar>(R.id.toolbar)).forEach {
            it!!.setOnClickListener { onContainerClick(it) }
        }
    }

    /**
     * Each call builds a fresh RxBinding observable that emits Unit once per tap on the back icon.
     */
    fun backClicks(): Observable<Unit> = containerView!!.findViewById<View>(R.id.ivBack)!!.clicks()

    fun loadCover(url: String, chatType: Int) {
        // The raw Int from the bundle is turned back into a ChatType so ChatUtils can pick the
        // matching placeholder drawable resource.
        val placeholder = ChatUtils.provideChatPlaceholder(ChatType.toChatType(chatType))
        // The error drawable replaces the image only when loading the URL fails.
        Glide.with(view.context)
                .load(url)
                .error(view.resources.getDrawable(placeholder))
                .into(containerView!!.findViewById<ImageView>(R.id.ivChatCover)!!)
    }

    fun setTitleText(text: String) {
        containerView!!.findViewById<TextView>(R.id.tvChatName)!!.text = text
    }

    private fun onContainerClick(view: View) {

    }
}
