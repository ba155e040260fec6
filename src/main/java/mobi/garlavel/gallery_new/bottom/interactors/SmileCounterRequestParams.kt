/*
 * Holds the content and the from value, which execute destructures in that order.
 */
package mobi.garlavel.gallery_new.bottom.interactors

import mobi.garlavel.rest.content.GarlaVel

data class SmileCounterRequestParams(val content: GarlaVel, val from: String)
