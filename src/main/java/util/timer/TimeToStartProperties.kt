package util.timer

import com.google.gson.annotations.SerializedName

/**
 * The stages of an app start, each in milliseconds (null when the stage was not reached or took
 * no time), and the screen the start led to.
 */
data class TimeToStartProperties(
    @SerializedName("time_to_start") val timeToStart: Long?,
    @SerializedName("already_processed") val alreadyProcessed: Long?,
    @SerializedName("app_on_create") val appOnCreate: Long?,
    @SerializedName("init_activity") val initActivity: Long?,
    @SerializedName("load_activity") val loadActivity: Long?,
    @SerializedName("app_resume") val appResume: Long?,
    @SerializedName("loading_data") val loadingData: Long?,
    @SerializedName("data_loaded") val dataLoaded: Long?,
    @SerializedName("content_shown") val contentShown: Long?,
    @SerializedName("navigation_target") val navigationTarget: String,
    @SerializedName("whitelabel_load") val whitelabelLoad: Long?,
    @SerializedName("ui_load") val uiLoad: Long?,
    @SerializedName("api_load") val apiLoad: Long?
)
