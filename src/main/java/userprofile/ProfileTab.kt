package userprofile

/**
 * The tabs of a profile's pager.
 */
enum class ProfileTab {
    MEMES,
    NEWS,
    SMILES,
    COMMENTS,
    GUESTS,
    VIEWED
}
