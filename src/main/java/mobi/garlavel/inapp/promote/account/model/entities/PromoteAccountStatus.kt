/*
 * A Parcelable, JSON-mapped promotion status: an expiry time in seconds since the epoch and a
 * hidden flag, carried between screens in a Bundle.
 */
package mobi.garlavel.inapp.promote.account.model.entities

import android.os.Parcelable

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@DontObfuscate
@Parcelize
data class PromoteAccountStatus(
    @SerializedName("expire_timestamp")
    val expireTimestampSec: Long,
    @SerializedName("is_hidden")
    val isHidden: Boolean
) : Parcelable
