package mobi.garlavel.map.panel

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment

/**
 * The panel of an anonymous user tapped on the map, loaded by id: the user's smiles and a button
 * to ask for the user's location.
 */
class NewAnonUserBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var userPresenter: NewAnonUserPresenter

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
        /**
         * userId is the user's id as the map users request takes it.
         */
        fun newInstance(userId: String): NewAnonUserBottomSheetFragment =
            NewAnonUserBottomSheetFragment().apply {
                arguments = bundleOf("arg_user_id" to userId)
            }
    }
}
