package mobi.garlavel.onboarding.gender.interactions

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

/**
 * Carries the gender picked on the choice screen ("female", "male" or "other") from the typed
 * presenter that shows the buttons to the screen presenter that sends it.
 */
@FragmentScope
class GenderChoiceInteractions @Inject constructor() {
    private val genderChoices = PublishSubject.create<String>()

    fun genderChosen(gender: String) {
        genderChoices.onNext(gender)
    }

    fun genderChoiceChanges(): Observable<String> = genderChoices
}
