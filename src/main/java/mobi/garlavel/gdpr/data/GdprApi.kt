/*
 * Retrofit endpoints for consent data: suspend calls fetch the global vendor list and the non-TCF
 * vendors wrapped in RestResponse, and a form-encoded PUT sends the TC string.
 */
package mobi.garlavel.gdpr.data

import gdprmodel.GlobalVendorList
import gdprmodel.NonTcfVendor
import mobi.garlavel.rest.retrofit.RestResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT

interface GdprApi {

    @GET("app/gvl_v3")
    suspend fun getGvl(): RestResponse<GlobalVendorList>

    @GET("app/gvl_v3/non_tcf_vendors")
    suspend fun getNonTcfVendors(): RestResponse<List<NonTcfVendor>>

    @FormUrlEncoded
    @PUT("app/tc_string")
    suspend fun putTCString(@Field("tc_string") tcString: String)
}
