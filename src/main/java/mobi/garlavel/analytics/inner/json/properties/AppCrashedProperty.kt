package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName

/**
 * What the app was doing when it crashed or stopped responding: the crash itself, the last
 * screens, the last ad states, the WebView state and the storage use. notAtFront is true when the
 * app was in the background.
 */
data class AppCrashedProperty(
    @JsonFieldName("type")
    val type: String?,
    @JsonFieldName("reason")
    val reason: String?,
    @JsonFieldName("last_screen_actions")
    val lastScreenActions: String?,
    @JsonFieldName("last_foreground_screen")
    val lastForegroundScreen: String?,
    @JsonFieldName("screen")
    val screen: String?,
    @JsonFieldName("last_loading_native")
    val lastLoadingNative: String?,
    @JsonFieldName("last_success_native")
    val lastSuccessNative: String?,
    @JsonFieldName("last_shown_native")
    val lastShownNative: String?,
    @JsonFieldName("last_loading")
    val lastLoading: String?,
    @JsonFieldName("last_success")
    val lastSuccess: String?,
    @JsonFieldName("last_shown")
    val lastShown: String?,
    @JsonFieldName("last_loading_native_hb")
    val lastLoadingNativeHB: String?,
    @JsonFieldName("last_success_native_hb")
    val lastSuccessNativeHB: String?,
    @JsonFieldName("last_loading_banner_hb")
    val lastLoadingBannerHB: String?,
    @JsonFieldName("last_success_banner_hb")
    val lastSuccessBannerHB: String?,
    @JsonFieldName("termination_api_enabled")
    val terminationApiEnabled: Boolean?,
    @JsonFieldName("attached_webview_invalid_count")
    val attachedWebViewInvalidCount: Int?,
    @JsonFieldName("detached_webview_invalid_count")
    val detachedWebViewInvalidCount: Int?,
    @JsonFieldName("webview_cause")
    val webViewCause: Boolean?,
    @JsonFieldName("webview_client")
    val webViewClient: String?,
    @JsonFieldName("background")
    val notAtFront: Boolean?,
    @JsonFieldName("ui_is_created")
    val uiIsCreated: Boolean?,
    @JsonFieldName("internal_storage_usage_percentage")
    val internalStorageUsagePercentage: Double?,
    @JsonFieldName("app_space_used")
    val garlaVelSpaceUsed: Long?
)
