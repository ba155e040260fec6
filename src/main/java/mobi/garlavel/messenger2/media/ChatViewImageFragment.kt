/*
 * Shows a chat image full-screen with a back toolbar and no title. Loading is left to
 * ChatViewImagePresenter, which is attached in onViewCreated with the arguments and detached in
 * onDestroyView. provideArgumentsBundle builds the arguments the presenter reads.
 */
package mobi.garlavel.messenger2.media

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger.IMessengerFragment

class ChatViewImageFragment : NewToolbarFragment(), IMessengerFragment {
    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var presenter: ChatViewImagePresenter

    /**
     * Unlike the preview screens, no title is set, so only the back state and icon come from this
     * decoration.
     */
    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
                .state(ToolbarState.BACK)
                .navIconRes(R.drawable.arrow_back)
    }

    override fun getFragmentToolbar(): Toolbar? {
        return view?.findViewById(R.id.toolbar)
    }

    /**
     * Returning true marks back as handled after the root navigation controller exits.
     */
    override fun onBackPressed(): Boolean {
        rootNavigationController.exit()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_view_image, container, false)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter reads PARAM_IMAGE_URI from these arguments, and an empty Bundle stands in
        // when none were set.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    companion object {
        const val TAG: String  = "ChatViewImageFragment"
        /**
         * The key string matches the preview fragment's key, but the presenter reads it through
         * this constant.
         */
        const val PARAM_IMAGE_URI = "PARAM_IMAGE_URI"

        fun provideArgumentsBundle(uri: Uri): Bundle {
            return createBundle { set(PARAM_IMAGE_URI, uri) }
        }
    }
}
