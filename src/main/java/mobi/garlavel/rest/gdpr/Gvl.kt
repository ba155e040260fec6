package mobi.garlavel.rest.gdpr

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The global vendor list the GDPR consent is given for, by its TCF policy version: the purposes,
 * features and vendors the consent screen lists.
 */
@Parcelize
class Gvl(
    @SerializedName("tcf_policy_version")
    val tcfPolicyVersion: Int,
    @SerializedName("vendor_list_version")
    val vendorListVersion: Int = 0,
    @SerializedName("purposes")
    val purposes: List<Item>? = null,
    @SerializedName("special_purposes")
    val specialPurposes: List<Item>? = null,
    @SerializedName("features")
    val features: List<Item>? = null,
    @SerializedName("special_features")
    val specialFeatures: List<Item>? = null,
    @SerializedName("vendors")
    val vendors: List<Vendor>? = null
) : Parcelable {

    /**
     * A purpose, special purpose, feature or special feature, by its TCF id.
     */
    @Parcelize
    class Item(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("description")
        val description: String? = null
    ) : Parcelable

    /**
     * A vendor with the TCF ids of what it declares.
     */
    @Parcelize
    class Vendor(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("purposes")
        val purposes: List<Int>? = null,
        @SerializedName("leg_int_purposes")
        val legIntPurposes: List<Int>? = null,
        @SerializedName("special_purposes")
        val specialPurposes: List<Int>? = null,
        @SerializedName("features")
        val features: List<Int>? = null,
        @SerializedName("special_features")
        val specialFeatures: List<Int>? = null,
        @SerializedName("policy_url")
        val policyUrl: String? = null
    ) : Parcelable
}
