package delegates

/**
 * Binds one kind of item of a list adapter to its view holder; data may be null for an item
 * without content.
 */
abstract class AdapterDelegate<VH, T> {
    protected abstract fun bind(viewHolder: VH, data: T?)
}
