package p41

/**
 * Single callback through which a chosen ContentAction is handed to whoever handles it.
 */
interface ShareActionListener {
    fun onAction(action: ContentAction)
}
