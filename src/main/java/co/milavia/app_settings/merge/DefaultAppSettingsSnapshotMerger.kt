/*
 * Merges leveled settings snapshots by writing each higher level's parameter values into the
 * settings of the lowest-level snapshot, which is mutated and returned. Snapshots are sorted by
 * level, then each later one is applied in turn, so the highest level wins. Only settings and
 * parameter keys already present in the lowest snapshot are touched. Missing settings go to a
 * Fallback, missing public parameters raise a soft assertion, and missing internal ones are
 * skipped.
 */
package co.`milavia`.app_settings.merge

import androidx.annotation.WorkerThread
import co.`milavia`.app_settings.entities.LeveledSnapshot
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert

class DefaultAppSettingsSnapshotMerger(
    private val fallback: Fallback = object : Fallback {}
) : AppSettingsSnapshotMerger {

    @WorkerThread
    override fun merge(snapshots: List<LeveledSnapshot>): RawAppSettingsSnapshot {
        // An empty list reports a failure and yields an empty snapshot if execution continues.
        if (snapshots.isEmpty()) {
            Assert.fail("Empty snapshots list is not supported")
            return RawAppSettingsSnapshot(emptyList())
        }

        // A single snapshot is returned as is, with no merging or copy.
        if (snapshots.size == 1) {
            return snapshots[0].snapshot
        }

        val sortedSnapshots = snapshots
            .ensureMutableList()
            .sortedBy { it.level }

        // The lowest-level snapshot receives the values of every higher level, in ascending order
        val topSnapshot = sortedSnapshots[0].snapshot

        sortedSnapshots.subList(1, sortedSnapshots.size)
            .forEach { leveledSnapshot ->
                val snapshot = leveledSnapshot.snapshot
                val level = leveledSnapshot.level
                // Example: level 1 has a=5 and level 2 has a=7; after this pass the returned
                // setting holds a=7.
                topSnapshot.appSettings.forEach appSettings@{ (settingName, setting) ->
                    val topSetting = snapshot.appSettings[settingName] ?: run {
                        fallback.onTopAppSettingNotFound(
                            Fallback.SnapshotsInfo(level, snapshot.appSettings.size),
                            setting.name,
                            setting.mutableParams,
                            setting.mutableInternalParams
                        )
                        return@appSettings
                    }

                    mergeParams(settingName, setting.mutableParams, topSetting.mutableParams, true)
                    mergeParams(
                        settingName,
                        setting.mutableInternalParams,
                        topSetting.mutableInternalParams,
                        false
                    )
                }
            }

        return topSnapshot
    }

    private fun mergeParams(
        settingName: String?,
        params: MutableMap<String, Any>,
        topParams: Map<String, Any>,
        required: Boolean
    ) {
        for (parameterName in params.keys) {
            // Only keys already in params are looked up, so the key set being iterated never
            // changes; an absent public key soft-fails and keeps its old value.
            val parameterValue = topParams[parameterName] ?: if (required) {
                SoftAssert.fail("No parameter from topSnapshot [settingName=$settingName parameterName=$parameterName]")
                continue
            } else continue
            params[parameterName] = parameterValue
        }
    }

    private fun <T> List<T>.ensureMutableList(): MutableList<T> {
        return if (this is MutableList<T>) {
            this
        } else toMutableList()
    }

    interface Fallback {
        data class SnapshotsInfo(
            val topSnapshotLevel: Int,
            val topSnapshotSettingsCount: Int,
        )

        /**
         * The default does nothing, leaving the unmatched setting with its lower-level values.
         */
        fun onTopAppSettingNotFound(
            info: SnapshotsInfo,
            appSettingName: String,
            params: Map<String, Any>,
            internalParams: Map<String, Any>
        ) {
        }
    }
}
