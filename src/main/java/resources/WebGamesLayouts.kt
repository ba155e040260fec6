package resources

import mobi.garlavel.R

/**
 * Layouts of the web games screens.
 */
object WebGamesLayouts {
    val torveNiaFragment: Int = R.layout.web_game_screen
}
