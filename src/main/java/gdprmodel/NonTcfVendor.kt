package gdprmodel

import com.google.gson.annotations.SerializedName

/**
 * A vendor that takes part in the consent outside the IAB TCF.
 */
class NonTcfVendor(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("policy_url")
    val policyUrl: String?
)
