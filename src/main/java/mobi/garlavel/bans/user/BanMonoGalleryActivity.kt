package mobi.garlavel.bans.user

import android.os.Bundle
import com.gnext.x.R
import javax.inject.Inject
import mobi.garlavel.app.SingleFragmentActivity
import mobi.garlavel.gallery.MonoGalleryFragment
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.ban.NewBanMonoGalleryFragment

/**
 * Opens the content a ban or strike refers to, alone in a gallery whose buttons stay disabled. The
 * intent carries the MonoGalleryIntentInfo under "ARG_INTENT_INFO".
 */
class BanMonoGalleryActivity : SingleFragmentActivity() {

    @Inject
    lateinit var verticalFeedCriterion: VerticalFeedCriterion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity already has the restored fragment.
        if (savedInstanceState == null) {
            // The vertical feed v2's ban gallery, else the older gallery's mono gallery (as GalleryFactory picks).
            val fragment = if (verticalFeedCriterion.isVerticalFeedV2Enabled) NewBanMonoGalleryFragment.newInstance(intent.extras)
            else MonoGalleryFragment.newInstance(intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, fragment, "fragment")
                .commit()
        }
    }
}
