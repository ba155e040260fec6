package mobi.garlavel.debugpanel.ads

/**
 * A setting shown in the ads debug panel: its ad categories and its id (its group's place in the
 * panel, see DebugPanelSettingId).
 */
interface DebugPanelSetting {

    val categories: Collection<DebugPanelSettingCategory>

    val id: Int
}
