/*
 * Shows a video before it is sent, using the same toolbar, back and presenter-lifecycle pattern as
 * the image preview. Beyond attach and detach, the presenter is also told when the screen becomes
 * visible or hidden, through onResume and onPause. That lets playback-related work follow the
 * fragment's foreground state.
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

/**
 * Screen to confirm sending a video. Its arguments use the keys of PreviewVideoPresenter.
 */
class ChatPreviewVideoFragment: NewToolbarFragment(), IMessengerFragment {
    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var presenter: PreviewVideoPresenter

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.messenger_confirm_video_send_title))
            .navIconRes(R.drawable.arrow_back)
    }

    override fun getFragmentToolbar(): Toolbar? {
        return view?.findViewById(R.id.toolbar)
    }

    /**
     * Back is always consumed, and the screen is left through the root navigation controller.
     */
    override fun onBackPressed(): Boolean {
        rootNavigationController.exit()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_preview_video, container, false)
    }

    /**
     * Detaching before super.onDestroyView lets the presenter release the views while they still
     * exist.
     */
    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments become an empty Bundle, so the presenter receives no video Uri.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    /**
     * onShowScreen follows super.onResume, and onHideScreen comes before super.onPause, so the
     * presenter's visible phase sits inside the fragment's resumed phase.
     */
    override fun onResume() {
        super.onResume()
        presenter.onShowScreen()
    }

    override fun onPause() {
        presenter.onHideScreen()
        super.onPause()
    }

    companion object {
        const val TAG: String = "ChatPreviewVideoFragment"

        fun provideArgumentsBundle(uri: Uri): Bundle {
            // The key is PreviewVideoPresenter.PARAM_VIDEO_URI, the key the presenter reads.
            return createBundle { bundle.putParcelable(PreviewVideoPresenter.PARAM_VIDEO_URI, uri) }
        }
    }
}
