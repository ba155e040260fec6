package mobi.garlavel.operation.download

/**
 * A download or request that was cancelled before it finished.
 */
class CancelException(message: String) : Exception(message)
