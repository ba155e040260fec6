/*
 * Fills the gender choice dialog with its texts and turns taps on its female, male and other
 * buttons into one gender string passed to the interactions object. Attaching sets the texts
 * first, then binds clicks, and the click subscription joins the presenter's disposables.
 */
package mobi.garlavel.onboarding.gender.presenter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.onboarding.gender.interactions.GenderChoiceInteractions

class SimpleGenderChoicePresenter @Inject constructor(
    private val interactions: GenderChoiceInteractions,
) : SimpleViewPresenter(), TypedGenderChoicePresenter {
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        setDialogTexts(this)
        bindGenderButtons(this)
    }

    /**
     * Each view is cast to TextView, so a missing view or a view of another type throws here
     * instead of leaving its text unset.
     */
    private fun setDialogTexts(holder: NewBaseControllerViewHolder) {
        (holder.containerView?.findViewById<View>(R.id.tvDialogTitle) as TextView).setText(R.string.user_data_dialog_gender_title_text)
        (holder.containerView?.findViewById<View>(R.id.tvDialogDescription) as TextView).setText(R.string.user_data_dialog_description_text)
        (holder.containerView?.findViewById<View>(R.id.tvGenderFemaleButton) as TextView).setText(R.string.user_data_dialog_female_gender_button_text)
        (holder.containerView?.findViewById<View>(R.id.tvGenderMaleButton) as TextView).setText(R.string.user_data_dialog_male_gender_button_text)
        (holder.containerView?.findViewById<View>(R.id.tvGenderOtherButton) as TextView).setText(R.string.user_data_dialog_other_gender_button_text)
    }

    /**
     * Each button view is required with !!, so attaching fails if any of the three ids is absent.
     */
    private fun bindGenderButtons(holder: NewBaseControllerViewHolder) {
        val femaleButtonClick = holder.containerView?.findViewById<View>(R.id.tvGenderFemaleButton)!!
            .clicks()
            .map { "female" }

        val maleButtonClick = holder.containerView?.findViewById<View>(R.id.tvGenderMaleButton)!!
            .clicks()
            .map { "male" }

        val otherButtonClick = holder.containerView?.findViewById<View>(R.id.tvGenderOtherButton)!!
            .clicks()
            .map { "other" }

        // Debounce emits only after 500 ms without taps, on the main thread, and only the last
        // choice. Tapping male and then female within 300 ms sends just "female", 500 ms after
        // that tap.
        Observable.merge(femaleButtonClick, maleButtonClick, otherButtonClick)
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { interactions.genderChosen(it) }
            .addDisposable()
    }
}
