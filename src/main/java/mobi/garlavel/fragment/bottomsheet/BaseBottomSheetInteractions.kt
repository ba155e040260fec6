package mobi.garlavel.fragment.bottomsheet

import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.di.scope.FragmentScope

/**
 * Actions of a bottom sheet popup: [dismiss] slides the sheet down, and the fragment closes when
 * it is collapsed.
 */
@FragmentScope
class BaseBottomSheetInteractions @Inject constructor(
    private val presenter: BaseBottomSheetPresenter
) : Interactions {
    fun dismiss() {
        presenter.collapse()
    }
}
