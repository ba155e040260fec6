/*
 * Shows an image before it is sent, with a back toolbar and the confirm-send title. The presenter
 * does the actual work: onViewCreated hands it the view and the arguments, and onDestroyView
 * detaches it. Callers build the arguments with provideArgumentsBundle, so the image Uri sits
 * under PARAM_IMAGE_URI.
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

class ChatPreviewImageFragment : NewToolbarFragment(), IMessengerFragment {
    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var presenter: PreviewImagePresenter

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
                .state(ToolbarState.BACK)
                .title(getString(R.string.messenger_confirm_image_send_title))
                .navIconRes(R.drawable.arrow_back)
    }

    override fun getFragmentToolbar(): Toolbar? {
        return view?.findViewById(R.id.toolbar)
    }

    /**
     * Back is always consumed here, and navigation leaves through the root controller rather than
     * the default stack handling.
     */
    override fun onBackPressed(): Boolean {
        rootNavigationController.exit()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_preview_image, container, false)
    }

    /**
     * The presenter is detached while the view still exists, before the superclass tears the view
     * down.
     */
    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there are no arguments, an empty Bundle is passed, so the presenter finds no Uri.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    companion object {
        const val TAG: String = "ChatPreviewImageFragment"
        const val PARAM_IMAGE_URI = "PARAM_IMAGE_URI"

        /**
         * Wraps the Uri under PARAM_IMAGE_URI, the key this screen's arguments are expected to
         * carry.
         */
        fun provideArgumentsBundle(uri: Uri): Bundle {
            return createBundle { set(PARAM_IMAGE_URI, uri) }
        }
    }
}
