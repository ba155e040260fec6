/*
 * A parcelable singleton LastAction with no data; every use shares one object.
 */
package mobi.garlavel.common.viewmodel

import kotlinx.android.parcel.Parcelize

@Parcelize
object SmileAction : LastAction()
