package settings

/**
 * The switch that lets content marked as unsafe show.
 */
object UnsafeContentSetting : SettingKind
