/*
 * Shows a chat video preview screen with a back-arrow toolbar and hands its view and arguments to
 * an injected PreviewVideoPresenter. The presenter is attached in onViewCreated and detached in
 * onDestroyView. It is told the screen is shown on resume and hidden on pause. Callers build the
 * arguments with provideArgumentsBundle, which stores the video URI and the local-file flag.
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

class ChatViewVideoFragment : NewToolbarFragment(), IMessengerFragment {

    @Inject
    lateinit var presenter: PreviewVideoPresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
            super.getDefaultToolbarDecoration()
                    .state(ToolbarState.BACK)
                    .navIconRes(R.drawable.arrow_back)


    override fun getFragmentToolbar(): Toolbar? = view?.findViewById(R.id.toolbar)

    /**
     * Always consumes back by exiting through the root navigation controller instead of the
     * default fragment handling.
     */
    override fun onBackPressed(): Boolean {
        rootNavigationController.exit()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_chat_preview_video, container, false)

    override fun onDestroyView() {
        // Detach runs before super.onDestroyView, while the view the presenter was attached to
        // still exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onPause() {
        presenter.onHideScreen()
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        presenter.onShowScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty bundle when no arguments were set, so attach never receives null.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    companion object {
        const val TAG = "ChatViewVideoFragment"

        fun provideArgumentsBundle(uri: Uri, isLocal: Boolean) =
                createBundle {
                    bundle.putParcelable("PARAM_VIDEO_URI", uri)
                    bundle.putBoolean(PreviewVideoPresenter.PARAM_IS_LOCAL_FILE, isLocal)
                }
    }
}
