package adapter

/**
 * An item of a delegate adapter. Two items are the same item when their ids are equal, and show
 * the same thing when their contents are equal.
 */
interface AdapterItem {
    fun content(): Any

    fun id(): Any
}
