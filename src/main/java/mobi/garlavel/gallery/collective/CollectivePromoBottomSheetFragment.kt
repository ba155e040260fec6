package mobi.garlavel.gallery.collective

import android.os.Bundle
import android.view.View
import com.gnext.x.R
import javax.inject.Inject
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment

class CollectivePromoBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var popupPresenter: CollectivePromoBottomSheetPopupPresenter

    override val contentViewId: Int
        get() = R.layout.popup_collective_promo

    override fun onDestroyView() {
        // Detaching happens before the base teardown. It pairs with attach() in onViewCreated, so
        // the presenter holds the view only while it exists.
        popupPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popupPresenter.attach(view, arguments ?: Bundle.EMPTY)
    }
}
