/*
 * Reads the ranking session length in seconds with a fallback of 30 minutes, which is 1800
 * seconds, and converts it to milliseconds on each call.
 */
package mobi.garlavel.app.settings.entities.experiments

import java.util.concurrent.TimeUnit
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Эксперимент, который управляет логикой определения
 * времени очередной сессии ранжирования
 */
open class RankingSessionTimeExperiment :
    GarlaVelExperiment(
        "2021_01_21_ranking_session_time"
    ) {
    val rankingSessionTimeSec: Long by parameter(
        "ranking_session_time", TimeUnit.MINUTES.toSeconds(30)
    )

    fun getRankingSessionTimeEnabled(): Boolean = isVariantB

    /**
     * With the 1800-second fallback this gives 1,800,000 ms, and TimeUnit saturates at
     * Long.MAX_VALUE instead of overflowing.
     */
    fun getRankingSessionTimeMillis(): Long = TimeUnit.SECONDS.toMillis(rankingSessionTimeSec)
}
