package mobi.garlavel.map.panel.user_cluster

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment

/**
 * The panel listing the users of a tapped cluster of the map. Opening a user's profile from it
 * closes the panel.
 */
class UserClusterBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var userPresenter: UserClusterPanelPresenter

    @get:LayoutRes
    override val contentViewId: Int
        get() = R.layout.map_user_cluster_panel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPresenter.dismiss = { presenter.collapse() }
        userPresenter.attach(view, arguments ?: Bundle())
    }

    override fun onDestroyView() {
        userPresenter.detach()
        super.onDestroyView()
    }

    companion object {
        /**
         * userIds is the comma separated list the map users request takes.
         */
        fun newInstance(userIds: String): UserClusterBottomSheetFragment =
            UserClusterBottomSheetFragment().apply {
                arguments = bundleOf("arg_user_ids" to userIds)
            }
    }
}
