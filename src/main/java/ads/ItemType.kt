package ads

/**
 * The kinds of items a feed mixes with its content.
 */
enum class ItemType {
    NATIVE_AD_ITEM,
}
