/*
 * Hosts the explore tab screen: onCreate builds the Dagger component and injects the presenter,
 * onCreateView inflates the layout, onViewCreated binds the presenter to it, and onDestroyView
 * destroys the presenter.
 */
package mobi.garlavel.explore2.ui.fragment.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import com.gnext.x.R
import h80.PresenterBinder
import app.placeholder.getActivityComponent
import ng0.WaterfallBase
import og0.DaggerExploreTwoTabsComponent

class ExploreTwoTabsFragment : BaseFragment() {
    lateinit var presenter: WaterfallBase

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is set before any later lifecycle
        // step reads it; reading a lateinit property before injection would throw.
        DaggerExploreTwoTabsComponent.builder()
            .bind(getActivityComponent(requireActivity()), this)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.explore_two_tabs, container, false)

    override fun onDestroyView() {
        // The presenter is destroyed before the base teardown runs.
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is bound only once the view exists.
        PresenterBinder.bind(presenter, view)
    }
}
