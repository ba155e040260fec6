package mobi.garlavel.analytics.inner.json

import android.os.Build
import co.`milavia`.bricks.DontObfuscate
import java.util.Locale
import java.util.TimeZone
import serialization.JsonFieldName

/**
 * The device the event comes from, read from the system when the object is built.
 */
@DontObfuscate
data class ContextDevice(
    @JsonFieldName("os")
    val os: String = "android",
    @JsonFieldName("os_version")
    val osVersion: String = Build.VERSION.RELEASE ?: "",
    @JsonFieldName("api_level")
    val apiLevel: Int = Build.VERSION.SDK_INT,
    @JsonFieldName("manufacturer")
    val manufacturer: String = Build.MANUFACTURER ?: "",
    @JsonFieldName("model")
    val model: String = Build.MODEL ?: "",
    @JsonFieldName("locale")
    val locale: String = Locale.getDefault().toString(),
    @JsonFieldName("timezone")
    val timezone: String = TimeZone.getDefault().id
)
