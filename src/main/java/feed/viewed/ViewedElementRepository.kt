package feed.viewed

import e10.n_2
import g20.a_2
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

class ViewedElementRepository(private val feeds: GarlaVelRestRequestRx.Feeds) {
    /**
     * Defaults to the shared Feeds instance when no client is given.
     */
    constructor() : this(GarlaVelRestRequestRx.Feeds)

    fun markViewed(id: String): n_2<Unit> = feeds
        .putViewedElement(id)
        .C0 { }
        .o1(a_2.c())
}
