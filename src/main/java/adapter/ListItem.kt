package adapter

/**
 * One element of a list shown by a recycler adapter, with the model it displays.
 */
interface ListItem<out T> {
    val model: T
}
