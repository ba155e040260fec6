package mobi.garlavel.gallery.items.exoplayer.subtitles

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The urls of the subtitles the players have loaded so far; a video shows its subtitles button
 * once its subtitle url is among them.
 */
@Singleton
class SubtitleLoadedIndicator @Inject constructor() {

    private val loadedUrls = mutableSetOf<String>()
    private val subject = BehaviorSubject.createDefault<Set<String>>(emptySet())

    val observable: Observable<Set<String>>
        get() = subject

    fun onSubtitleLoaded(url: String) {
        val urls = synchronized(loadedUrls) {
            loadedUrls.add(url)
            loadedUrls.toSet()
        }
        subject.onNext(urls)
    }
}
