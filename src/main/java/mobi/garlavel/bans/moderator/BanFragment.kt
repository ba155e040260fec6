/*
 * Base of the moderator's ban steps. onCreateView inflates the shared layout and binds its views
 * with ButterKnife, onViewCreated fills the caption and the list from the subclass's captionResId
 * and createAdapter, and onDestroyView releases the binding. Subclasses move forward through
 * openNextStep, which copies this step's arguments, adds the new choice and replaces this step in
 * the same container on the back stack. Back therefore returns to the previous step, whose own
 * arguments still hold what it received.
 */
package mobi.garlavel.bans.moderator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.Unbinder
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.util.SnackHelper
import mobi.garlavel.view.progress.DelayedProgressBar

/**
 * A step of the moderator's ban form: a caption over a list. The steps pass the user, the content
 * and the choices made so far to the next step in their arguments.
 */
abstract class BanFragment : ToolbarFragment() {

    @Inject
    lateinit var navigationControllerProxy: NavigationControllerProxy

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var snackHelper: SnackHelper

    /**
     * ButterKnife.bind in onCreateView fills these, and they are null outside the view's lifetime,
     * hence the safe calls.
     */
    @JvmField
    var rootLayout: LinearLayout? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var textViewBanCaption: TextView? = null

    @JvmField
    var progressView: DelayedProgressBar? = null

    @JvmField
    var statusBarHeight: Int = 0

    private var unbinder: Unbinder? = null

    protected abstract val titleResId: Int

    protected abstract val captionResId: Int

    protected abstract fun createAdapter(): RecyclerView.Adapter<*>

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(titleResId))
            .navIconRes(R.drawable.arrow_back)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ban, container, false)
        // The Unbinder is kept so onDestroyView can release the bindings made against this view.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textViewBanCaption?.setText(captionResId)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // A fresh adapter is built each time the view is created, including when Back brings a
        // step back.
        recyclerView?.adapter = createAdapter()
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        // Nulled so a repeated onDestroyView cannot unbind twice, which the binding rejects with
        // IllegalStateException.
        unbinder = null
        super.onDestroyView()
    }

    /**
     * Opens the next step in place of this one, with this step's arguments and [extra].
     */
    protected fun openNextStep(next: Fragment, extra: Bundle) {
        // Copying into a new Bundle leaves this step's arguments unchanged, and a key in extra
        // replaces the same carried-over key. For example, ARG_REASON from the first step plus
        // ARG_DURATION from the second reach BanUserFragment together.
        next.arguments = Bundle(arguments ?: Bundle()).apply { putAll(extra) }
        // The next step goes into whatever ViewGroup holds this one, so this step's view must
        // exist and its parent must have an id.
        val containerId = (requireView().parent as ViewGroup).id
        // Each entry is named after the next step's simple class name, and BanUserFragment closes
        // the form by popping by such a name; commit runs asynchronously.
        parentFragmentManager.beginTransaction()
            .replace(containerId, next)
            .addToBackStack(next.javaClass.simpleName)
            .commit()
    }

    companion object {
        /**
         * ARG_USER_ID is read as a required String, ARG_CONTENT and ARG_COMMENT as optional
         * parcelables, and ARG_REASON and ARG_DURATION hold enum constant names.
         */
        const val ARG_USER_ID = "BanFragment.GARLAVEL_USER_ID"
        const val ARG_CONTENT = "BanFragment.GARLAVEL_CONTENT"
        const val ARG_COMMENT = "BanFragment.GARLAVEL_COMMENT"
        const val ARG_REASON = "BanFragment.BAN_REASON"
        const val ARG_DURATION = "BanFragment.BAN_DURATION"
    }
}
