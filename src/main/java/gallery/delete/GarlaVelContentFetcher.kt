package gallery.delete

import io.reactivex.Observable

import f80.BaseFetcher

import fe.WaterfallBase

import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository

import mobi.garlavel.rest.content.GarlaVel

class GarlaVelContentFetcher(
    private val garlaVelContentRepository: GarlaVelContentRepository
) : BaseFetcher<GarlaVel, WaterfallBase<GarlaVel>>() {

    /**
     * An error is turned into a WaterfallBase holding the throwable, so the stream does not
     * terminate with an error.
     */
    override fun loadContent(params: GarlaVel): Observable<WaterfallBase<GarlaVel>> {
        return garlaVelContentRepository.fetchById(params.id)
            .map { WaterfallBase<GarlaVel>(params) }
            .onErrorReturn { WaterfallBase(it) }
    }
}
