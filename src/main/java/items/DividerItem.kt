package items

import adapter.ListItem

/**
 * A separating line between the rows of a settings list; it shows nothing else.
 */
object DividerItem : ListItem<Unit> {
    override val model: Unit
        get() = Unit
}
