package mobi.garlavel.profile.experience

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.rest.content.User

/**
 * Shows the meme experience of a profile: nickname, rank, days and the next milestone. The
 * profile comes in the intent as "intent.profile_experience", together with
 * "intent.is_own_profile".
 */
class MemeExperienceActivity : GarlaVelActivity() {

    @Inject
    lateinit var mMemeExperiencePresenter: MemeExperiencePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meme_experience_activity)
        val args = Bundle().apply {
            putParcelable(MemeExperiencePresenter.ARG_PROFILE, intent.getParcelableExtra<User>("intent.profile_experience"))
            putBoolean(MemeExperiencePresenter.ARG_IS_OWN_PROFILE, intent.getBooleanExtra("intent.is_own_profile", false))
        }
        mMemeExperiencePresenter.attach(findViewById<View>(R.id.memeExperienceLayout)!!, args)
    }

    override fun onDestroy() {
        mMemeExperiencePresenter.detach()
        super.onDestroy()
    }
}
