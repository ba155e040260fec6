/*
 * Hosts the profile editor fragment in a single-fragment layout, passes it the User parcelled in
 * the launching intent, and plays custom slide transitions on open and close. Both back and the
 * toolbar's home button close the screen, but only back first asks the fragment whether it may
 * close.
 */
package mobi.garlavel.profile.editor

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import co.`milavia`.auth.social.token.SocialTokenProvider
import com.gnext.x.R
import platform.ApiLevel
import drawables.DrawableLoader
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.rest.content.User
import javax.inject.Inject

class ProfileEditorActivity : GarlaVelActivity() {
    @Inject
    lateinit var mSocialTokenProvider: SocialTokenProvider

    /**
     * Scales alpha from 0..1 to 0..255 and truncates, so 0.5 gives 127. requireNotNull throws if
     * the activity has no action bar.
     */
    fun setToolbarAlpha(alpha: Float) {
        val drawable = DrawableLoader.load(this, R.drawable.arrow_back)
        drawable?.alpha = (255 * alpha).toInt()
        requireNotNull(supportActionBar).setHomeAsUpIndicator(drawable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.single_fragment_activity)
        overridePendingTransition(R.anim.slide_in_to_left, R.anim.stable)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it.
        if (savedInstanceState == null) {
            val intent = intent!!
            // Tiramisu and later use the typed overload and older levels use the untyped one.
            // Either way user is null when the extra is missing.
            val user: User? = if (ApiLevel.isAtLeastTiramisu()) {
                intent.getParcelableExtra("intent.profile", User::class.java)
            } else {
                intent.getParcelableExtra("intent.profile")
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment, ProfileEditorFragment.newInstance(user), "fragment")
            transaction.commit()
        }
        // Lets the content lay out behind the status bar with stable insets.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as? ProfileEditorFragment
        // When the fragment's canClose returns false, the back press is swallowed and no exit
        // transition plays.
        if (fragment != null && !fragment.canClose()) {
            return
        }
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_out_to_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes at once and skips the fragment's canClose check that back performs.
        if (item.itemId == android.R.id.home) {
            finish()
            overridePendingTransition(0, R.anim.slide_out_to_right)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
