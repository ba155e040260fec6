package mobi.garlavel.app.settings.entities

import co.`milavia`.app_settings.type_safe.TypedAppSetting

/**
 * Typed settings keyed by name, as the debug panel shows and edits them.
 */
data class TypeSnapshot(val settings: Map<String, TypedAppSetting>)
