package mobi.garlavel.international.chooser

/**
 * What to do with an approximate region: use the default one, use the given one, or let the user
 * choose.
 */
enum class RegionChooseAction {
    CHOOSE_DEFAULT,
    CHOOSE_GIVEN,
    SHOW_CHOOSER
}
