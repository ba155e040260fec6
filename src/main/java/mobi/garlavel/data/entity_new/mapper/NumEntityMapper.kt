package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.NumEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.Num

/**
 * Converts the stored counters of a content item to the REST model and back; null maps to null.
 */
class NumEntityMapper : Mapper<NumEntity, Num> {

    override fun map(from: NumEntity?): Num? = from?.let {
        Num().apply {
            smiles = it.smiles
            unsmiles = it.unsmiles
            guest_smiles = it.guestSmiles
            comments = it.comments
            republished = it.republished
            shares = it.shares
            views = it.views
            replies = it.replies
        }
    }

    override fun mapBack(from: Num?): NumEntity? = from?.let {
        NumEntity(it.smiles, it.unsmiles, it.guest_smiles, it.comments, it.republished, it.shares, it.views, it.replies)
    }
}
