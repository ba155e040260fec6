/*
 * Hands platform system services to the graph by casting the result of Context.getSystemService to
 * each provider's declared return type. The reified helper infers that type from the return type,
 * so the service name and return type must match. None of the providers is scoped, so the lookup
 * runs on every injection. A null result fails the non-null cast and throws instead of being
 * injected.
 */
package mobi.garlavel.di.module

import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides

/** The platform service of that name, as the type its provider hands out. */
private inline fun <reified T> Context.service(name: String): T = getSystemService(name) as T

/**
 * The platform services the graph hands out, each looked up from the given Context on every call.
 */
@Module
class SystemServicesModule {

    @Provides
    fun provideInputMethodManager(context: Context): InputMethodManager = context.service(Context.INPUT_METHOD_SERVICE)

    @Provides
    fun provideNotificationManager(context: Context): NotificationManager = context.service(Context.NOTIFICATION_SERVICE)

    @Provides
    fun provideNotificationCompat(context: Context): NotificationManagerCompat {
        // Built by the compat library's factory from the Context rather than looked up by name, so
        // a new wrapper is made on each injection.
        return NotificationManagerCompat.from(context)
    }

    @Provides
    fun provideWindowManager(context: Context): WindowManager = context.service(Context.WINDOW_SERVICE)

    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager = context.service(Context.CONNECTIVITY_SERVICE)

    @Provides
    fun provideActivityManager(context: Context): ActivityManager = context.service(Context.ACTIVITY_SERVICE)

    @Provides
    fun provideAudioManager(context: Context): AudioManager = context.service(Context.AUDIO_SERVICE)

    @Provides
    fun provideClipboardManager(context: Context): ClipboardManager = context.service(Context.CLIPBOARD_SERVICE)

    /**
     * The companion's JvmStatic providers are called statically, unlike the instance providers
     * above.
     */
    companion object {

        /**
         * Static, so the providers call it without a module instance.
         */
        @JvmStatic
        @Provides
        fun provideKeyguardManager(context: Context): KeyguardManager = context.service(Context.KEYGUARD_SERVICE)

        @JvmStatic
        @Provides
        fun provideTelephonyManager(context: Context): TelephonyManager = context.service(Context.TELEPHONY_SERVICE)
    }
}
