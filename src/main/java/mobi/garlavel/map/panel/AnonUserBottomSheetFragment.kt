package mobi.garlavel.map.panel

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment
import mobi.garlavel.rest.content.User

/**
 * The panel of an anonymous user whose data is already known: the user's smiles and a button to
 * ask for the user's location, unless a request was already sent.
 */
class AnonUserBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var userPresenter: AnonUserPresenter

    private var requestStatusClick: (() -> Unit)? = null

    @get:LayoutRes
    override val contentViewId: Int
        get() = R.layout.map_anon_user_panel

    /**
     * Called once the location request was sent.
     */
    fun setRequestStatusClick(listener: () -> Unit) {
        requestStatusClick = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPresenter.listener = requestStatusClick
        userPresenter.attach(view, arguments ?: Bundle())
    }

    override fun onDestroyView() {
        userPresenter.detach()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(user: User, requestStatus: String): AnonUserBottomSheetFragment =
            AnonUserBottomSheetFragment().apply {
                arguments = bundleOf("arg_user" to user, "arg_request_status" to requestStatus)
            }
    }
}
