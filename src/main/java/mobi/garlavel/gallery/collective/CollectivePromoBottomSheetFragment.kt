package mobi.garlavel.gallery.collective

import android.os.Bundle
import android.view.View
import com.gnext.x.R
import javax.inject.Inject
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment
import popup.PopupPresenter

class CollectivePromoBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var popupPresenter: PopupPresenter

    override val contentViewId: Int
        get() = R.layout.popup_collective_promo

    override fun onDestroyView() {
        // Unbinding happens before the base teardown. It pairs with bind() in onViewCreated, so
        // the presenter holds the view only while it exists.
        popupPresenter.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popupPresenter.bind(view)
    }
}
