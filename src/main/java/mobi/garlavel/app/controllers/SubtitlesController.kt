package mobi.garlavel.app.controllers

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether videos show their subtitles: offered only when the subtitles experiment is on, and then
 * switched by the user with the subtitles button; the choice is kept across starts.
 */
@Singleton
class SubtitlesController @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val prefs: Prefs
) {

    private val subtitlesEnabledSubject = BehaviorSubject.createDefault(prefs.getBoolean(KEY_SUBTITLES_ENABLED, true))

    val isSubtitleEnabledByExperiment: Boolean
        get() = appExperimentsHelper.videoSubtitles.isSubtitlesEnabled

    val isSubtitlesEnabled: Boolean
        get() = subtitlesEnabledSubject.value == true

    /**
     * The current choice first, then each change.
     */
    val subtitlesEnabledObservable: Observable<Boolean>
        get() = subtitlesEnabledSubject.distinctUntilChanged()

    fun setSubtitlesEnabled(isEnabled: Boolean) {
        prefs.putBoolean(KEY_SUBTITLES_ENABLED, isEnabled)
        subtitlesEnabledSubject.onNext(isEnabled)
    }

    private companion object {
        const val KEY_SUBTITLES_ENABLED = "mobi.garlavel.app.Prefs.SUBTITLES_ENABLED"
    }
}
