/*
 * Describes a notifications prompt screen through experiment parameters: a numeric screen id, a
 * title with an English question as its default, and three title and description pairs. Each
 * button string defaults to empty, and a negated variant-A flag is exposed alongside them.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperimentSettings

class NotificationsScreenSettings :
    BaseExperimentSettings(name = "2024_07_17_notifications_screen_android") {
    val screenId: Long by parameter("screen_id", 0L)
    val screenTitle: String by parameter(
        "screen_title", "How many notifications would you like to receive?"
    )
    /**
     * Parameter keys number the buttons 1 to 3, while the properties call them First, Second and
     * Third.
     */
    val buttonFirstTitle: String by parameter("button_1_title", "")
    val buttonFirstDescription: String by parameter("button_1_description", "")
    val buttonSecondTitle: String by parameter("button_2_title", "")
    val buttonSecondDescription: String by parameter("button_2_description", "")
    val buttonThirdTitle: String by parameter("button_3_title", "")
    val buttonThirdDescription: String by parameter("button_3_description", "")
    val isNotVariantA: Boolean get() = !isVariantA()
}
