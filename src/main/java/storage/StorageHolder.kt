package storage

/**
 * The storage the RTB SDK uses, and whether it may use it.
 */
object StorageHolder {
    var storage: ContextStorage? = null
    var enabled: Boolean = false
}
