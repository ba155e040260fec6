package mobi.garlavel.app.settings.analytics

import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.entities.LeveledSnapshot
import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager
import mobi.garlavel.app.settings.utils.isEnabled

/**
 * Settings analytics of the experiments: experiments the app does not declare are tracked and
 * handed to [UnknownABExperimentsManager].
 */
@Singleton
class GarlaVelExperimentsAnalytics @Inject constructor(
    private val unknownABExperimentsManager: UnknownABExperimentsManager
) : AppSettingsAnalytics {

    @Volatile
    private var receivedSnapshots: List<LeveledSnapshot> = emptyList()

    /**
     * The experiments that are on in the snapshots received last; a setting of a higher level
     * replaces the one of a lower level, as in the merge. Empty until snapshots have come.
     */
    val allEnabledExperiments: Collection<RawAppSetting>
        get() {
            val byName = LinkedHashMap<String, RawAppSetting>()
            receivedSnapshots.sortedBy { it.level }.forEach { byName.putAll(it.snapshot.appSettings) }
            return byName.values.filter { it.isEnabled() }
        }

    override fun onReceivedSnapshots(snapshots: List<LeveledSnapshot>) {
        receivedSnapshots = snapshots
    }

    override fun onGotUnknownSettings(settings: RawAppSettingsSnapshot) {
        unknownABExperimentsManager.update(settings)
    }

    override fun unknownSettingsTrackingEnabled() = true
}
