package mobi.garlavel.profile.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.milavia.bricks.extras.fragment.BaseFragment
import mobi.garlavel.R
import mobi.garlavel.rest.content.User
import javax.inject.Inject

/**
 * A user's details over their profile: avatar, nick, about text, featured count and achievements.
 * All of it is shown by [ProfileAboutPresenter]; the arguments come from [newInstance].
 */
class ProfileAboutFragment : BaseFragment() {

    @Inject
    lateinit var presenter: ProfileAboutPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_about_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(view, requireArguments())
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "ProfileAboutFragment"

        @JvmStatic
        fun newInstance(user: User): ProfileAboutFragment = ProfileAboutFragment().apply {
            arguments = ProfileAboutPresenter.fillArgs(user)
        }
    }
}
