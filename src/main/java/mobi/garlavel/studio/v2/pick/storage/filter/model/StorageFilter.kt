package mobi.garlavel.studio.v2.pick.storage.filter.model

/**
 * Media type filter of the storage picker. The ordinal is saved in state: keep the order.
 */
enum class StorageFilter {
    ALL,
    PICTURE,
    GIF,
    VIDEO
}
