/*
 * Shows a bottom sheet whose layout and presenter both come from the mode fragment argument.
 * contentViewId takes the layout from the mode. The same mode picks one of two lazily injected
 * presenters. That presenter is attached with the fragment arguments once the view exists and is
 * detached before the view is torn down. Because of Dagger's Lazy, only the presenter for the
 * current mode gets built.
 */
package mobi.garlavel.inapp.promote.account.popup

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

import dagger.Lazy

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment
import mobi.garlavel.util.kotlin.fragmentArgument

class PromoteAccountBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var pendingAccountPromotionBottomSheetPresenter: Lazy<PendingAccountPromotionBottomSheetPresenter>

    @Inject
    lateinit var promoteAccountBottomSheetPresenter: Lazy<PromoteAccountBottomSheetPresenter>

    /**
     * The mode is stored in the fragment arguments, so it must be set before the view is created,
     * because contentViewId reads it.
     */
    private val modeDelegate = fragmentArgument<Mode>("mode")

    var mode by modeDelegate

    enum class Mode(@LayoutRes val layoutRes: Int) {
        MODE_PENDING_PROMOTION(R.layout.popup_pending_promotion_account),
        MODE_PROMOTE_ACCOUNT(R.layout.popup_promote_account)
    }

    /**
     * Presenter matching the current [mode].
     **/
    private val modePresenter: Presenter
        get() {
            // The mode is read again on each access, so attach and detach reach the same presenter
            // only if the mode stays unchanged in between.
            return when (mode) {
                Mode.MODE_PENDING_PROMOTION -> pendingAccountPromotionBottomSheetPresenter.get()
                Mode.MODE_PROMOTE_ACCOUNT -> promoteAccountBottomSheetPresenter.get()
            }
        }

    override val contentViewId: Int
        @LayoutRes
        get() = mode.layoutRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no arguments, an empty Bundle is passed so the presenter never gets
        // null.
        modePresenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onDestroyView() {
        // Detaching before super lets the presenter clear its listeners while the views still
        // exist.
        modePresenter.detach()
        super.onDestroyView()
    }
}
