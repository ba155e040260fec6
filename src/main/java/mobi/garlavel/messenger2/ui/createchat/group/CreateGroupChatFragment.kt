/*
 * Screen shell for the first step of a new group or open chat. The injected presenter does all the
 * work and also gets back presses, so an open search is closed before the screen is left.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment

/**
 * Making a new group or open chat: its title and its first members.
 */
class CreateGroupChatFragment : NewToolbarFragment() {

    @Inject
    lateinit var presenter: CreateGroupChatPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_group_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    companion object {
        /**
         * The screen key and fragment tag of this screen.
         */
        const val TAG = "CreateGroupChatFragment"

        /**
         * The presenter reads this in attach to choose open or group mode and the toolbar title.
         */
        const val ARG_IS_OPEN_CHAT = "ARG_IS_OPEN_CHAT"
        const val ARG_IS_FROM_EXPLORE = "ARG_IS_FROM_EXPLORE"

        /**
         * Builds the arguments for this screen; isFromExplore defaults to false.
         */
        fun createArguments(isOpenChat: Boolean, isFromExplore: Boolean = false): Bundle =
            bundleOf(ARG_IS_OPEN_CHAT to isOpenChat, ARG_IS_FROM_EXPLORE to isFromExplore)
    }
}
