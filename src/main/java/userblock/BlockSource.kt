/*
 * Enumerates two block sources: NONE and FROM_BLOCKED_USER.
 */
package userblock

enum class BlockSource {
    NONE, FROM_BLOCKED_USER
}
