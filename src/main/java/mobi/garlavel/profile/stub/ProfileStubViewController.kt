package mobi.garlavel.profile.stub

import android.view.View

/**
 * The content of the profile stub screen shown to a user who is not signed in: its layout and
 * the presenter behind it.
 */
interface ProfileStubViewController {
    val profileStubLayoutId: Int

    fun attach(view: View)

    fun release()
}
