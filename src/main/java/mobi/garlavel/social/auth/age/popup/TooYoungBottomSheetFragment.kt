/*
 * Shows a bottom sheet for users below the minimum age. The view and an argument bundle carrying
 * the configured minimum age go to a presenter, which is detached again when the view is torn
 * down.
 */
package mobi.garlavel.social.auth.age.popup

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.gnext.x.R
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

class TooYoungBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Must be assigned before onViewCreated, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tooYoungBottomSheetPresenter: TooYoungBottomSheetPresenter

    lateinit var appFeaturesHelper: GarlaVelAppFeaturesHelper

    override val contentViewId: Int
        get() = R.layout.too_young_bottom_sheet_fragment

    override fun onDestroyView() {
        // Detached before super.onDestroyView so the presenter lets go of the view while it still
        // exists.
        tooYoungBottomSheetPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments exist, that same bundle is changed, so the extra stays in the fragment's
        // arguments afterwards.
        val args = arguments ?: bundleOf()
        // The Int minimum age is stored as a Long, so the reader must use getLong with this key.
        args.putLong("EXTRA_MIN_AGE", appFeaturesHelper.ageRestrictionParams.minAge.toLong())
        tooYoungBottomSheetPresenter.attach(view, args)
    }

    companion object
}
