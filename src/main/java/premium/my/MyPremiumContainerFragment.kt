package premium.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import mobi.garlavel.R

/**
 * The "my premium" screen: what the subscription gives the user. Its argument "source" tells
 * where it was opened from. The close button leaves the screen.
 */
class MyPremiumContainerFragment : Fragment(R.layout.my_premium_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.myPremiumClose)!!.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
