package items

import adapter.ListItem
import settings.SettingKind

/**
 * One row of a settings list: a title with an optional subtitle, their colors, the setting it
 * opens or switches, and its accessory (-1 an arrow to a screen, 0 none, 1 a switch that shows
 * [isChecked]).
 */
data class SettingItem(
    val title: String,
    val subtitle: String?,
    val titleColor: Int,
    val subtitleColor: Int,
    val settingKind: SettingKind,
    val accessoryType: Int,
    val isChecked: Boolean = false
) : ListItem<SettingItem> {
    override val model: SettingItem
        get() = this
}
