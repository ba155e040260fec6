package mobi.garlavel.app

import android.os.Bundle
import com.gnext.x.R

abstract class SingleFragmentActivity : GarlaVelActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after base onCreate, once the delegate is attached and created.
        setContentView(R.layout.single_fragment_activity)
    }
}
