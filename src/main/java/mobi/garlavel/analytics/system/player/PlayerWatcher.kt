package mobi.garlavel.analytics.system.player

import javax.inject.Singleton
import mobi.garlavel.analytics.system.SystemInfoCollector
import mobi.garlavel.analytics.system.SystemWatcherModule
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade

/**
 * Records how far each video was watched, in percent, when its player is detached; the records
 * of a watch are reported on stop. Players detached while not watching are not recorded.
 */
@Singleton
class PlayerWatcher(
    private val percentagesCollector: SystemInfoCollector<Int>,
    private val logger: PlayerLogger
) : SystemWatcherModule {

    private val players = mutableSetOf<ExoPlayerFacade>()
    private var watching = false

    fun attachPlayer(player: ExoPlayerFacade) {
        players.add(player)
    }

    fun detachPlayer(player: ExoPlayerFacade) {
        if (!players.remove(player) || !watching) return
        val duration = player.duration
        if (duration <= 0) return
        val percent = (player.position.coerceIn(0, duration) * 100 / duration).toInt()
        percentagesCollector.save(percent)
    }

    override fun startWatch() {
        watching = true
    }

    override fun stopWatch() {
        watching = false
        logger.trackPlayer(percentagesCollector.infoList.toList())
        percentagesCollector.reset()
    }
}
