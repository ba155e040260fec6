package mobi.garlavel.rest.retrofit

import co.`milavia`.bricks.nets.rest.RestDecorator
import com.google.gson.Gson
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.international.manager.RegionManager
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit decorators of the app's API: base URL [serverEndpoint], JSON through the
 * app's Gson, and the common headers (authorization, application state, bundle id, language,
 * retention campaign, and for the main API the project of the current region).
 */
@Singleton
class RestDecoratorFactory @Inject constructor(
    private val serverEndpoints: ServerEndpoints,
    private val gson: Gson,
    private val applicationStateHeaderProvider: ApplicationStateHeaderProvider,
    private val bundleIdHeaderProvider: BundleIdHeaderProvider,
    private val languageHeaderProvider: LanguageHeaderProvider,
    private val regionManager: Lazy<RegionManager>
) {

    /**
     * The API base URL: the one set in the debug panel, otherwise the project's configured one.
     * Read on every call; decorators built earlier keep the URL they were built with.
     */
    val serverEndpoint: String
        get() = serverEndpoints.customApiEndpoint()

    fun createRequestAdapter(authenticator: Authenticator, httpClient: OkHttpClient): RestDecorator =
        createBuilder(authenticator, httpClient)
            .registerHeaderProvider(RegionHeaderProvider(regionManager.get()))
            .build()

    /**
     * The privacy API goes without the region header: the region is only known once privacy has
     * been settled.
     */
    fun createPrivacyRequestAdapter(authenticator: Authenticator, httpClient: OkHttpClient): RestDecorator =
        createBuilder(authenticator, httpClient).build()

    private fun createBuilder(authenticator: Authenticator, httpClient: OkHttpClient): RestDecorator.Builder =
        RestDecorator.Builder()
            .setEndpoint(serverEndpoint)
            .setClient(httpClient)
            .setConverter(GsonConverterFactory.create(gson))
            .registerHeaderProvider(authenticator)
            .registerHeaderProvider(applicationStateHeaderProvider)
            .registerHeaderProvider(bundleIdHeaderProvider)
            .registerHeaderProvider(languageHeaderProvider)
            .registerHeaderProvider(PushCampaignHeaderProvider())
}
