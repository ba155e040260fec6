package co.telralio.torvenia.analytics

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import co.`milavia`.bricks.DontObfuscate
import fu.c_2

internal object GameAnalytics {

    fun AnalyticsTracker.trackGameBackTapped(gameId: String, gameTime: Long) {
        track(AnalyticsEvent("Game Back Tapped", TorveNiaProperties(game = Game(gameId, gameTime))))
    }

    fun AnalyticsTracker.trackGameCenterClosed() {
        // Sends no properties, unlike every other event here, which passes a TorveNiaProperties.
        track(AnalyticsEvent("Game Center Closed", null))
    }

    fun AnalyticsTracker.trackGameCenterError(
        url: String?,
        text: String?,
        code: String?,
        description: String?
    ) {
        track(
            AnalyticsEvent(
                "Game Center Error", TorveNiaProperties(
                    error = Error(
                        url,
                        text,
                        code,
                        description
                    )
                )
            )
        )
    }

    fun AnalyticsTracker.trackGameCenterOpened(screen: String) {
        track(AnalyticsEvent("Game Center Opened", TorveNiaProperties(screen = Screen(screen))))
    }

    /**
     * Only url and text are set here. Code and description stay null, unlike Game Center Error.
     */
    fun AnalyticsTracker.trackGameError(gameId: String, url: String?, text: String?) {
        track(AnalyticsEvent("Game Error", TorveNiaProperties(error = Error(url, text), game = Game(gameId))))
    }

    fun AnalyticsTracker.trackGameOpened(gameId: String) {
        track(AnalyticsEvent("Game Opened", TorveNiaProperties(game = Game(gameId))))
    }

    fun AnalyticsTracker.trackGameRestartTapped(gameId: String, gameTime: Long) {
        track(AnalyticsEvent("Game Restart Tapped", TorveNiaProperties(game = Game(gameId, gameTime))))
    }

    /**
     * This is the shared payload for all events in this object. Each event fills only the sections
     * it needs, such as game alone for Game Opened, and leaves the rest null.
     */
    @DontObfuscate
    private data class TorveNiaProperties(
        @c_2("screen") private val screen: Screen? = null,
        @c_2("game") private val game: Game? = null,
        @c_2("error") private val error: Error? = null
    )

    @DontObfuscate
    private data class Screen(
        @c_2("name") private val name: String
    )

    @DontObfuscate
    private data class Game(
        @c_2("id") private val id: String,
        @c_2("time") private val time: Long? = null
    )

    @DontObfuscate
    private data class Error(
        @c_2("url") private val url: String? = null,
        @c_2("text") private val text: String? = null,
        @c_2("code") private val code: String? = null,
        @c_2("description") private val description: String? = null
    )
}
