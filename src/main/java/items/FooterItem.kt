package items

import adapter.ListItem

/**
 * The explaining text under the last row of a settings section.
 */
data class FooterItem(val text: String) : ListItem<String> {
    override val model: String
        get() = text
}
