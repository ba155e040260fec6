package mobi.garlavel.app.settings.facade

import co.`milavia`.app_settings.merge.DefaultAppSettingsSnapshotMerger
import timber.log.Timber

/**
 * Reports a setting that a higher-level snapshot lacks; the setting keeps its lower-level values.
 */
object MergerFallback : DefaultAppSettingsSnapshotMerger.Fallback {
    override fun onTopAppSettingNotFound(
        info: DefaultAppSettingsSnapshotMerger.Fallback.SnapshotsInfo,
        appSettingName: String,
        params: Map<String, Any>,
        internalParams: Map<String, Any>
    ) {
        Timber.tag("AppSettings").w(
            "No setting $appSettingName in the snapshot of level ${info.topSnapshotLevel} " +
                "(${info.topSnapshotSettingsCount} settings)"
        )
    }
}
