package app.settings.raw

/**
 * Leveled settings.
 */
data class LeveledSnapshot(
    val level: Int,
    val snapshot: RawAppSettingsSnapshot
)
