package mobi.garlavel.app

import android.os.Bundle
import android.view.View
import com.gnext.x.R

abstract class SingleFragmentActivity : GarlaVelActivity() {

    /**
     * The container of the activity's one fragment, bound from R.id.fragment.
     */
    @JvmField
    var fragmentLayout: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after base onCreate, once the delegate is attached and created.
        setContentView(R.layout.single_fragment_activity)
    }
}
