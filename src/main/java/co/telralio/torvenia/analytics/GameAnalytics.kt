/*
 * Builds game and game-center analytics events as extension functions on AnalyticsTracker. Each
 * function pairs a fixed event name with a TorveNiaProperties value. Only the screen, game or
 * error parts that the event needs are filled, and the rest stay null. The nested classes carry
 * SerializedName keys, so the serialized key names do not depend on the Kotlin property names.
 */
package co.telralio.torvenia.analytics

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

internal object GameAnalytics {

    /**
     * The back and restart events are the only ones that pass a gameTime, and it fills Game.time.
     */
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
        // All four error fields are passed through as given, and any of them may be null.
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
     * Only url and text are set here, so code and description stay at their null defaults.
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
     * Each part defaults to null, so a caller names just the parts its event uses.
     */
    @DontObfuscate
    private data class TorveNiaProperties(
        @SerializedName("screen") private val screen: Screen? = null,
        @SerializedName("game") private val game: Game? = null,
        @SerializedName("error") private val error: Error? = null
    )

    @DontObfuscate
    private data class Screen(
        @SerializedName("name") private val name: String
    )

    /**
     * time defaults to null, so open and error events send the id alone.
     */
    @DontObfuscate
    private data class Game(
        @SerializedName("id") private val id: String,
        @SerializedName("time") private val time: Long? = null
    )

    @DontObfuscate
    private data class Error(
        @SerializedName("url") private val url: String? = null,
        @SerializedName("text") private val text: String? = null,
        @SerializedName("code") private val code: String? = null,
        @SerializedName("description") private val description: String? = null
    )
}
