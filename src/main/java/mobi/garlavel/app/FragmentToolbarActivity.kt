/*
 * Base activity that sets a toolbar layout after the parent's onCreate, keeps the toolbar in
 * mToolbar from onCreate until onDestroy, and hands it to ToolbarUtils.
 */
package mobi.garlavel.app

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.gnext.x.R
import mobi.garlavel.util.ToolbarUtils

abstract class FragmentToolbarActivity : GarlaVelActivity() {

    @JvmField
    var fragmentLayout: View? = null

    @JvmField
    var mToolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_toolbar_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        this.mToolbar = toolbar
        // Throws if the inflated layout has no R.id.toolbar view.
        ToolbarUtils.setToolbar(this, this, toolbar!!)
    }

    override fun onDestroy() {
        this.mToolbar = null
        super.onDestroy()
    }
}
