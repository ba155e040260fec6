/*
 * Runs the "about" page of a profile wizard, binding a free-text field, a gender picker and a
 * birth-date picker to AboutViewModel. User input goes into the view model through its setters.
 * Observers registered in attach push the model's values back onto the widgets. When the navigator
 * reports that the user has left this page, the current values are saved through the repository
 * and, once that completes, to local wizard storage. attach must run before any observer fires or
 * any click arrives, because viewHolder is lateinit. detach removes every listener, observer and
 * subscription that attach sets up.
 */
package mobi.garlavel.profile.wizard.about

import android.app.DatePickerDialog
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.OnTextChanged
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.TextInputUtils
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.ViewController
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.profile.wizard.WizardAdapter
import mobi.garlavel.profile.wizard.WizardPageNavigator
import mobi.garlavel.profile.wizard.WizardProfileStorage
import mobi.garlavel.profile.wizard.about.repository.WizardAboutRepository
import mobi.garlavel.profile.wizard.about.viewmodel.AboutViewModel
import mobi.garlavel.profile.wizard.common.NotificationCriterion
import mobi.garlavel.util.DateUtils
import mobi.garlavel.view.EditTextEx
import mobi.garlavel.view.settings.SettingsItemLayout
import org.joda.time.DateTime

class AboutViewController @Inject constructor(
    private val fragment: Fragment,
    private val wizardProfileStorage: WizardProfileStorage,
    private val aboutViewModel: AboutViewModel,
    private val repository: WizardAboutRepository,
    private val notificationCriterion: NotificationCriterion,
    private val pageNavigator: WizardPageNavigator
) :  ViewController {

    private lateinit var viewHolder: ViewHolder

    /**
     * Set to true whenever the user picks a gender from the dialog.
     */
    private var genderChanged = false

    /**
     * Holds the page-change save subscription so detach can drop it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val aboutObserver: Observer<String?> =
        Observer<String?> { about -> updateAboutText(about) }

    private val genderObserver: Observer<Gender?> =
        Observer<Gender?> { gender -> updateGenderText(gender) }

    private val birthObserver: Observer<String?> =
        Observer<String?> { birth -> updateDateOfBirth(birth) }

    /**
     * Calendar months are zero-based like DatePicker's, so the picker values pass straight through
     * before being stored as a formatted date string.
     */
    private fun onDateSet(picker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val birthDate = Calendar.getInstance()
        birthDate.set(year, monthOfYear, dayOfMonth)
        aboutViewModel.setBirth(DateUtils.formatDateOnly(birthDate.timeInMillis))
    }

    private fun showGenderDialog() {

        val genders = Gender.values()
        val genderTitles = genders.map {
            fragment.getString(it.titleRes)
        }.toTypedArray()

        // Throws if the fragment is no longer attached to a context.
        AlertDialog.Builder(fragment.context!!)
            .setTitle(R.string.profile_edit_gender_dialog_title)
            .setItems(genderTitles) { dialog, which ->
                genderChanged = true
                // which indexes genderTitles, which was built in the same order as genders, so it
                // selects the matching enum value.
                aboutViewModel.setGender(genders[which])
                dialog.dismiss()
            }.create().show()
    }

    private fun updateAboutText(about: String?) {
        about?.let {
            // Writing only on a real difference stops a loop: setText would fire the text-change
            // callback, which calls setAbout, which calls this observer again, and the cursor
            // would also be reset on each pass.
            if (!TextUtils.equals(viewHolder.aboutText.text, about)) {
                viewHolder.aboutText.setText(it)
            }
        }
    }

    private fun onGenderClick(view: View) {
        showGenderDialog()
    }

    private fun onDateOfBirthClick(view: View) {
        showBirthDatePicker()
    }

    private fun onNavigateNextClick(view: View) {
        pageNavigator.moveToNext(WizardAdapter.WizardItems.ABOUT)
    }

    /**
     * Saves only when the page being left is ABOUT; the Unit payload is ignored.
     */
    private fun shouldSendOnPageChange(unit: Unit): Boolean {
       return pageNavigator.previousPage == WizardAdapter.WizardItems.ABOUT
    }

    private fun sendOnPageChange(unit: Unit): ObservableSource<Unit> {
        return sendData()
    }

    private fun updateDateOfBirth(birth: String?) {
        // A null or empty value leaves the previous bottom text in place.
        if (!TextUtils.isEmpty(birth)) {
            viewHolder.dateOfBirth.setBottomText(birth ?: "")
        }
    }

    /**
     * A null gender falls back to defaultGender, which is also null, so the title becomes "".
     */
    private fun updateGenderText(gender: Gender?) {
        gender?.let {
            viewHolder.gender.setBottomText(getGenderTitle(it))
        } ?: viewHolder.gender.setBottomText(getGenderTitle(defaultGender))
    }

    private fun getGenderTitle(gender: Gender?): String =
        when (gender) {
            null -> ""
            else -> fragment.getString(gender.titleRes)
        }

    private fun onAboutTextChanged(about: CharSequence) {
        aboutViewModel.setAbout(about.toString())
    }

    /**
     * If no field has been set, all three values are null and Unit is emitted without calling the
     * repository. Otherwise the local copy is written only after the remote save completes. A
     * failure is turned into Unit after the optional snackbar, so the page-change stream stays
     * alive.
     */
    private fun sendData(): Observable<Unit> {
        val about = aboutViewModel.aboutData.value
        val gender = aboutViewModel.genderData.value ?: defaultGender
        val sex = gender?.backendValue
        val birth = aboutViewModel.birthData.value
        val isNotChanged = about == null && sex == null && birth == null
        return if (isNotChanged) Observable.just(Unit)
        else repository.saveAbout(about, sex, birth)
            .doOnComplete { saveLocally(about, sex, birth) }
            .onErrorReturn { onSaveError(it) }
    }

    private fun saveLocally(about: String?, sex: String?, birthDate: String?) {
        wizardProfileStorage.updateAbout(about, sex, birthDate)
    }

    private fun onSaveError(throwable: Throwable) {
        if (notificationCriterion.needShowNotification()) {
            NoteController.snacks().showNotification(fragment, R.string.error_connection_general)
        }
    }

    private fun showBirthDatePicker() {
        // If the stored string can't be parsed, the picker opens at 18 years before today.
        val birthDate: DateTime = try {
            DateTime(aboutViewModel.birthData.value)
        } catch (ex: Exception) {
            DateTime.now().minusYears(18)
        }

        // Joda months run 1–12 and DatePicker months run 0–11, so March (3) is passed as 2.
        val datePickerDialog = DatePickerDialog(
            fragment.requireContext(),
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                onDateSet(view, year, monthOfYear, dayOfMonth)
            },
            birthDate.year,
            birthDate.monthOfYear - 1,
            birthDate.dayOfMonth
        )
        // Dates less than 18 years before today can't be picked.
        datePickerDialog.datePicker.maxDate = DateTime.now().minusYears(18).millis
        datePickerDialog.show()
    }

    override fun attach(view: View) {
        viewHolder = ViewHolder(view, this::onAboutTextChanged).apply {
            gender.setOnClickListener(::onGenderClick)
            dateOfBirth.setOnClickListener(::onDateOfBirthClick)
            navigateButton.setOnClickListener(::onNavigateNextClick)
            // On the last wizard page the button reads "finish" and the tutorial view is hidden;
            // otherwise it reads "proceed" and the tutorial is shown.
            val isLastPage = pageNavigator.isLastElement(WizardAdapter.WizardItems.ABOUT)
            navigateButton.setText(
                when (isLastPage) {
                    true -> R.string.onboarding_sections_guide_finish_btn
                    false -> R.string.onboarding_sections_guide_proceed_btn
                }
            )
            ViewUtils.setViewVisibility(containerView?.findViewById<View>(R.id.tutorial), !isLastPage)
        }
        aboutViewModel.aboutData.observeForever(aboutObserver)
        aboutViewModel.genderData.observeForever(genderObserver)
        aboutViewModel.birthData.observeForever(birthObserver)
        // throttleLatest with emitLast true allows at most one save per 2 s and still keeps the
        // last change in each window. switchMap abandons a save in progress when a newer one
        // starts. No error handler is needed here, because sendData converts save errors into
        // Unit.
        pageNavigator.pageChanged
            .filter(this::shouldSendOnPageChange)
            .throttleLatest(2000L, TimeUnit.MILLISECONDS, true)
            .switchMap(this::sendOnPageChange)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe().addToDisposable(disposables)
    }

    override fun detach() {
        // clear disposes the subscription but keeps the container usable, so a later attach can
        // add to it again.
        disposables.clear()
        aboutViewModel.aboutData.removeObserver(aboutObserver)
        aboutViewModel.genderData.removeObserver(genderObserver)
        aboutViewModel.birthData.removeObserver(birthObserver)
        viewHolder.dateOfBirth.setOnClickListener(null)
        viewHolder.gender.setOnClickListener(null)
        viewHolder.navigateButton.setOnClickListener(null)
        viewHolder.unbind()
    }

    class ViewHolder(
        view: View,
        private val onTextChangedCallback: (CharSequence) -> Unit
    ) :
        BaseControllerViewHolder(view) {

        @BindView(R.id.about)
        lateinit var aboutText: EditTextEx

        @BindView(R.id.dateOfBirth)
        lateinit var dateOfBirth: SettingsItemLayout

        @BindView(R.id.gender)
        lateinit var gender: SettingsItemLayout

        @BindView(com.gnext.x.R.id.navigateButton)
        lateinit var navigateButton: Button

        /**
         * The superclass constructor runs before this block, so aboutText must already be bound by
         * then or the lateinit access throws.
         */
        init {
            // Limits the text to a single line of at most 150 characters.
            aboutText.filters = arrayOf<InputFilter>(
                TextInputUtils.SingleLineInputFilter(),
                InputFilter.LengthFilter(150)
            )
        }

        /**
         * Fires after every edit and forwards the text to the controller, which writes it into the
         * view model.
         */
        @OnTextChanged(
            value = intArrayOf(R.id.about),
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED
        )
        fun onAboutTextChanged(text: CharSequence) {
            onTextChangedCallback(text)
        }
    }

    /**
     * Keeping this null means an unset gender shows an empty title and sends no sex value.
     */
    companion object {
        // Gender shown when none has been selected
        private val defaultGender: Gender? = null
    }
}
