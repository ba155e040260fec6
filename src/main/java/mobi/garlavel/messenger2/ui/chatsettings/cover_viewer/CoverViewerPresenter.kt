/*
 * Shows a chat's cover image full screen. attach must run first: it reads the title, cover URL and
 * chat type from the argument bundle and builds the view holder. It then forwards back-button
 * clicks to the host activity and shows the title and cover.
 */
package mobi.garlavel.messenger2.ui.chatsettings.cover_viewer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.backend.ChatType

@FragmentScope
class CoverViewerPresenter @Inject constructor(
        private val fragment: Fragment
) : BasePresenter() {

    private lateinit var viewHolder: CoverViewerViewHolder
    private lateinit var chatTitle: String
    private lateinit var url: String
    /**
     * Starts as the group type but is always overwritten in attach, which throws if the bundle has
     * no Int under PARAM_CHAT_TYPE.
     */
    private var chatType = ChatType.GROUP.type

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        viewHolder = CoverViewerViewHolder(view)
        chatTitle = args.get("PARAM_TITLE") as String
        url = args.get("PARAM_COVER_URL") as String
        chatType = args.get("PARAM_CHAT_TYPE") as Int
        // The activity is null while the fragment is detached, so a click then does nothing.
        addDisposable(viewHolder.backClicks()
                .subscribe { fragment.activity?.onBackPressed() })
        viewHolder.setTitleText(chatTitle)
        viewHolder.loadCover(url, chatType)
    }
}
