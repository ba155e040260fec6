package mobi.garlavel.profile.wizard

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Moves the wizard between its pages. The wizard fragment attaches the pager; pages ask whether
 * they are the last one and move on from there, and the last page finishes the wizard.
 */
@ActivityScope
class WizardPageNavigator @Inject constructor(
    private val resultManager: WizardResultManager
) {
    private var isLastItem: ((WizardAdapter.WizardItems) -> Boolean)? = null
    private var scrollToNext: (() -> Unit)? = null
    private var currentPage: WizardAdapter.WizardItems? = null
    private val pageChangedSubject = PublishSubject.create<Unit>()

    /**
     * The page shown before the current one, or null before the first change.
     */
    var previousPage: WizardAdapter.WizardItems? = null
        private set

    /**
     * Emits after every page change, once previousPage holds the page that was left.
     */
    val pageChanged: Observable<Unit>
        get() = pageChangedSubject

    fun attach(isLastItem: (WizardAdapter.WizardItems) -> Boolean, scrollToNext: () -> Unit) {
        this.isLastItem = isLastItem
        this.scrollToNext = scrollToNext
    }

    fun detach() {
        isLastItem = null
        scrollToNext = null
    }

    /**
     * False while no pager is attached.
     */
    fun isLastElement(item: WizardAdapter.WizardItems): Boolean = isLastItem?.invoke(item) ?: false

    fun moveToNext(item: WizardAdapter.WizardItems) {
        if (isLastElement(item)) {
            resultManager.handleResult()
        } else {
            scrollToNext?.invoke()
        }
    }

    fun onPageChanged(item: WizardAdapter.WizardItems) {
        previousPage = currentPage
        currentPage = item
        pageChangedSubject.onNext(Unit)
    }
}
