/*
 * Holds start-up timings in milliseconds plus the network type, and the SerializedName keys set
 * the JSON names Gson uses for each field.
 */
package mobi.garlavel.analytics.time

import com.google.gson.annotations.SerializedName

/**
 * startTime and networkType are required, while every other timing is a nullable Long, so an
 * unmeasured stage is carried as null.
 */
data class StartProperty(
    @SerializedName("time_ms")
    val startTime: Long,
    @SerializedName("get_modules_time_ms")
    val modulesTime: Long?,
    @SerializedName("get_installation_time_ms")
    val installationTime: Long?,
    @SerializedName("get_backend_data_time_ms")
    val backendTime: Long?,
    @SerializedName("splash_time_ms")
    val splashTime: Long?,
    @SerializedName("gdpr_time_ms")
    val gdprTime: Long?,
    @SerializedName("get_backend_gvl_time_ms")
    val gvlTime: Long?,
    @SerializedName("sec_provider_time_ms")
    val secProviderTime: Long?,
    @SerializedName("geo_ip_time_ms")
    val getIpTime: Long?,
    @SerializedName("post_backend_reads_time_ms")
    val readsTimeMs: Long?,
    @SerializedName("network_type")
    val networkType: String,
    @SerializedName("get_backend_privacy_time_ms")
    val backendPrivacyTime: Long?,
    @SerializedName("get_backend_geoip_time_ms")
    val backendGeoIpTime: Long?,
    @SerializedName("get_backend_settings_time_ms")
    val backendSettingTime: Long?,
)
