package mobi.garlavel.analytics.inner.json

import appinfo.AppInfo
import bundle.BundleIdProvider
import co.`milavia`.bricks.DontObfuscate
import ads.config.AppFlavor
import serialization.JsonFieldName

/**
 * bundle_id stays null unless the X flavor is enabled; build is a fixed string.
 */
@DontObfuscate
data class ContextApp(
    val version: String = AppInfo.getVersionName(),
    val build: String = "1181828",
    @JsonFieldName("bundle_id")
    val bundleId: String? = if (AppFlavor.isXEnabled) BundleIdProvider.getBundleId() else null)
