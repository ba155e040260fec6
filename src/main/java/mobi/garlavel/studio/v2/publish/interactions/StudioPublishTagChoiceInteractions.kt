package mobi.garlavel.studio.v2.publish.interactions

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

/**
 * Passes a tag tapped in the suggestions list to the tags field. One instance per fragment, so
 * the suggestion rows and the tags presenter share it.
 */
@FragmentScope
class StudioPublishTagChoiceInteractions @Inject constructor() {

    private val tagChoiceSubject = PublishSubject.create<String>()

    fun tagChoiceChanged(): Observable<String> = tagChoiceSubject.hide()

    fun tagChosen(tag: String) {
        tagChoiceSubject.onNext(tag)
    }
}
