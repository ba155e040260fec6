package mobi.garlavel.rest.domain

import java.util.concurrent.CopyOnWriteArraySet
import prefs.Preferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's [ChangeDomainObserver]: keeps the listeners of domain changes. This build has a single
 * API domain per endpoint setting, so no change is ever announced.
 */
@Singleton
class ChangeDomainManager @Inject constructor(@Suppress("unused") private val prefs: Preferences) : ChangeDomainObserver {

    private val listeners = CopyOnWriteArraySet<ChangeDomainObserver.DomainChangeListener>()

    override fun addDomainChangeListener(listener: ChangeDomainObserver.DomainChangeListener) {
        listeners.add(listener)
    }

    override fun removeDomainChangeListener(listener: ChangeDomainObserver.DomainChangeListener) {
        listeners.remove(listener)
    }
}
