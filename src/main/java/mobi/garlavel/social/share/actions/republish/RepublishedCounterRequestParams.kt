/*
 * Bundles the item, the request id, the source, and whether the returned id should replace the
 * item's id.
 */
package mobi.garlavel.social.share.actions.republish

import mobi.garlavel.rest.content.GarlaVel

data class RepublishedCounterRequestParams(val content: GarlaVel, val cid: String, val from: String, val isNeedUpdateId: Boolean)
