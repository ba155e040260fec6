package webgamesui

import mobi.garlavel.R

/**
 * The views of the web game screen (layout web_game_screen).
 */
object ViewIds {
    val toolbar: Int = R.id.webGameToolbar
    val webview: Int = R.id.webGameWebView
    val backButton: Int = R.id.webGameBackButton
    val progressIndicator: Int = R.id.webGameProgress
    val titleView: Int = R.id.webGameTitle
}
