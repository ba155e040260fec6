package items

import adapter.ListItem

/**
 * The title row that opens a section of a settings list.
 */
data class HeaderItem(val title: String) : ListItem<String> {
    override val model: String
        get() = title
}
