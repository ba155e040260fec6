package mobi.garlavel.analytics.system.battery

/**
 * DTO класс для накапливания данных о состоянии батареи устройства
 */
data class BatteryInfo(val percent: Int, val temperature: Int, val voltage: Int)
