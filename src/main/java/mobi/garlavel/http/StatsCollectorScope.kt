/*
 * Pairs an OkHttpStatsCollector with a fixed request type, one subclass per client family, and
 * registers that family's trackers on the collector as soon as a scope is built.
 */
package mobi.garlavel.http

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import mobi.garlavel.rest.logging.OkHttpStatsCollector
import mobi.garlavel.rest.logging.trackers.AnswersOkHttpStatsTracker
import mobi.garlavel.rest.logging.trackers.DwhOkHttpStatsTracker
import mobi.garlavel.rest.logging.trackers.RequestsTimeTracker

/**
 * Being sealed limits the request types to the four subclasses declared here; the trackers and
 * monitor are used only by init, so only collector stays as a property.
 */
sealed class StatsCollectorScope(
    dwhOkHttpStatsTracker: DwhOkHttpStatsTracker,
    connectivityMonitor: ConnectivityMonitor,
    requestType: AnswersOkHttpStatsTracker.RequestType,
    val collector: OkHttpStatsCollector
) {


    /**
     * Tags requests as API; the factory uses this scope for both apiClient and longApiClient.
     */
    class Api(
        dwhOkHttpStatsTracker: DwhOkHttpStatsTracker,
        connectivityMonitor: ConnectivityMonitor,
        collector: OkHttpStatsCollector
    ) : StatsCollectorScope(
        dwhOkHttpStatsTracker,
        connectivityMonitor,
        AnswersOkHttpStatsTracker.RequestType.API,
        collector
    )


    class Content(
        dwhOkHttpStatsTracker: DwhOkHttpStatsTracker,
        connectivityMonitor: ConnectivityMonitor,
        collector: OkHttpStatsCollector
    ) : StatsCollectorScope(
        dwhOkHttpStatsTracker,
        connectivityMonitor,
        AnswersOkHttpStatsTracker.RequestType.CONTENT,
        collector
    )


    class Glide(
        dwhOkHttpStatsTracker: DwhOkHttpStatsTracker,
        connectivityMonitor: ConnectivityMonitor,
        collector: OkHttpStatsCollector
    ) : StatsCollectorScope(
        dwhOkHttpStatsTracker,
        connectivityMonitor,
        AnswersOkHttpStatsTracker.RequestType.GLIDE,
        collector
    )

    class Side(
        dwhOkHttpStatsTracker: DwhOkHttpStatsTracker,
        connectivityMonitor: ConnectivityMonitor,
        collector: OkHttpStatsCollector
    ) : StatsCollectorScope(
        dwhOkHttpStatsTracker,
        connectivityMonitor,
        AnswersOkHttpStatsTracker.RequestType.SIDE,
        collector
    )

    /**
     * Runs during each subclass's construction and registers three trackers: the passed DWH
     * tracker, a new Answers tracker for this request type and a new RequestsTimeTracker. Building
     * two scopes over one collector would therefore call registerTracker twice for each kind.
     */
    init {
        collector.registerTracker(dwhOkHttpStatsTracker)
        collector.registerTracker(AnswersOkHttpStatsTracker(requestType, connectivityMonitor))
        collector.registerTracker(RequestsTimeTracker())
    }
}
