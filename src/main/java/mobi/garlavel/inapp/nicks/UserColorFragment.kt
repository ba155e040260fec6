/*
 * Shows the username colour screen: it inflates its layout, sets up a toolbar with back navigation
 * and hands the view and the fragment's arguments to an injected presenter. The presenter is
 * attached in onViewCreated, detached in onDestroyView, and writes its own state into the saved
 * bundle. On recreation, the saved "ARG_SELECTED_COLOR" value is copied into the arguments before
 * attaching, so the presenter reads it from one place. The toolbar reference is held only between
 * onViewCreated and onDestroyView.
 */
package mobi.garlavel.inapp.nicks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.gnext.x.R
import app.content.WindowInsetsHelper
import javax.inject.Inject
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarConfig
import toolbar.NavigationType

class UserColorFragment : NewToolbarFragment() {

    @Inject
    lateinit var presenter: UserColorPresenter
    private var toolbar: Toolbar? = null

    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder =
        super.buildToolbarConfig()
            .setNavigationType(NavigationType.BACK)
            .setTitle(getString(R.string.profile_username_color_title))
            .setNavigationIcon(R.drawable.arrow_back)

    override fun getToolbar(): Toolbar? =
        toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_username_color, container, false)

    override fun onDestroyView() {
        // The presenter is detached before the toolbar reference is dropped and the superclass
        // tears down, so it is released while the view still exists.
        presenter.detach()
        toolbar = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter adds its entries first, which is where the "ARG_SELECTED_COLOR" value read
        // back in onViewCreated comes from.
        presenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyWindowInsets(view, true)
        // The toolbar is looked up before super.onViewCreated, so getToolbar() already returns it
        // for anything the superclass does there.
        toolbar = view.findViewById(R.id.toolbar)
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // Carry the restored selection into the arguments the presenter reads
            savedInstanceState.getString("ARG_SELECTED_COLOR")?.let {
                arguments!!.putString("ARG_SELECTED_COLOR", it)
            }
        }
        // The fragment must have been created with an arguments bundle, because the non-null
        // assertion throws otherwise.
        presenter.attach(view, arguments!!)
        view.requestApplyInsets()
    }

    companion object
}
