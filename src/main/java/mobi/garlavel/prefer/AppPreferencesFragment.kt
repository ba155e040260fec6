/*
 * Shows the app preferences layout and ties the injected presenter to the fragment's view
 * lifetime. The presenter is attached after the view is created and detached before it is
 * destroyed.
 */
package mobi.garlavel.prefer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R

class AppPreferencesFragment : BaseFragment() {

    companion object {
        const val TAG = "PreferFragment"
    }

    @Inject
    lateinit var appPreferencesPresenter: AppPreferencesPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_app_preferences, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty Bundle is passed, so the presenter receives neither the fragment's arguments
        // nor its saved state.
        appPreferencesPresenter.attach(view, Bundle())
    }

    override fun onDestroyView() {
        appPreferencesPresenter.detach()
        super.onDestroyView()
    }
}
