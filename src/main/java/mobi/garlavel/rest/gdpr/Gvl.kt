package mobi.garlavel.rest.gdpr

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The global vendor list the GDPR consent is given for, by its TCF policy version.
 */
@Parcelize
class Gvl(
    @SerializedName("tcf_policy_version")
    val tcfPolicyVersion: Int
) : Parcelable
