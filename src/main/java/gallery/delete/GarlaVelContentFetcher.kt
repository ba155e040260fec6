package gallery.delete

import io.reactivex.Observable

import f80.BaseFetcher

import fe.FetchResult

import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository

import mobi.garlavel.rest.content.GarlaVel

class GarlaVelContentFetcher(
    private val garlaVelContentRepository: GarlaVelContentRepository
) : BaseFetcher<GarlaVel, FetchResult<GarlaVel>>() {

    /**
     * An error is turned into a FetchResult holding the throwable, so the stream does not
     * terminate with an error.
     */
    override fun loadContent(params: GarlaVel): Observable<FetchResult<GarlaVel>> {
        return garlaVelContentRepository.fetchById(params.id)
            .map { FetchResult<GarlaVel>(params) }
            .onErrorReturn { FetchResult(it) }
    }
}
