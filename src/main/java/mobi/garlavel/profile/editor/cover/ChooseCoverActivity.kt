/*
 * Opens the cover picker by adding a ChooseCoverFragment to the container on first creation only,
 * so a restored fragment is kept after recreation.
 */
package mobi.garlavel.profile.editor.cover

import android.os.Bundle
import com.gnext.x.R
import mobi.garlavel.app.SingleFragmentActivity

class ChooseCoverActivity : SingleFragmentActivity() {
    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        if (state == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment, ChooseCoverFragment(), "fragment")
            transaction.commit()
        }
    }
}
