/*
 * Builds the table of ad SDK initializers, keyed by SDK, from the current config.
 * getLazyInitializers reads the ads initializer settings once and asks them for one Initializer
 * per SDK. It passes the shared GDPR state stream to every SDK whose factory takes one. It then
 * lets a subclass add or replace entries through createAdditionalInitializers. getSupportedSdk is
 * an open default list that subclasses may narrow or extend.
 */
package mobi.garlavel.di.ads

import android.app.Application

import co.`milavia`.bricks.ads.util.init.LazyInitializationsController.InitializationSDK
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer

import io.reactivex.Observable

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.gdpr.GdprConsentController

/**
 * The class is abstract only so that projects subclass it; it declares no abstract members, and
 * both of its hooks have default bodies.
 */
abstract class LazyInitializersFactory {

    /**
     * This default list names the same twelve SDKs that getLazyInitializers puts into the map, so
     * a change to one should be mirrored in the other.
     */
    open val getSupportedSdk: List<InitializationSDK> = listOf(
        InitializationSDK.GOOGLE,
        InitializationSDK.FACEBOOK,
        InitializationSDK.FACEBOOK_BIDDING,
        InitializationSDK.SMAATO,
        InitializationSDK.AMAZON,
        InitializationSDK.PREBID,
        InitializationSDK.VERIZON,
        InitializationSDK.INMOBI,
        InitializationSDK.VUNGLE,
        InitializationSDK.UNITY,
        InitializationSDK.INNERACTIVE,
        InitializationSDK.APPODEAL
    )

    fun getLazyInitializers(
        application: Application,
        gdprConsentController: GdprConsentController,
        privacyController: PrivacyController,
        prefs: Prefs
    ): Map<InitializationSDK, Initializer> {
        // One GDPR state stream is read here and handed to every initializer factory that accepts
        // it, instead of each one reading the controller.
        val gdprObservable = gdprConsentController.gdprState

        val map = mutableMapOf<InitializationSDK, Initializer>()

        // The config is read at call time, so the initializers come from whatever config is
        // current when this method runs.
        val initializersInfo = ConfigProvider.currentConfig.ads.initializers
        prefs.getBoolean("prefs.debug_panel.adsDeubgPanel.enabled", false)
        map[InitializationSDK.GOOGLE] =
            initializersInfo.googleInitializer(application, gdprObservable, null)
        map[InitializationSDK.FACEBOOK] = initializersInfo.facebookInitializer(application)
        map[InitializationSDK.FACEBOOK_BIDDING] =
            initializersInfo.facebookBiddingInitializer(application)
        map[InitializationSDK.SMAATO] =
            initializersInfo.smaatoInitializer(application, gdprObservable)
        map[InitializationSDK.INNERACTIVE] =
            initializersInfo.inneractiveInitializer(application, gdprObservable)
        map[InitializationSDK.UNITY] =
            initializersInfo.unityInitializer(application, gdprObservable)
        map[InitializationSDK.AMAZON] =
            initializersInfo.amazonInitializer(application, gdprObservable)
        map[InitializationSDK.PREBID] =
            initializersInfo.prebidInitializer(application, gdprObservable)
        map[InitializationSDK.VERIZON] =
            initializersInfo.verizonInitializer(application, gdprObservable)
        map[InitializationSDK.VUNGLE] =
            initializersInfo.vungleInitializer(application, gdprObservable)
        map[InitializationSDK.INMOBI] =
            initializersInfo.inmobiInitializer(application, gdprObservable)
        map[InitializationSDK.APPODEAL] =
            initializersInfo.appodealInitializer(application, gdprObservable)
        // This runs after all built-in entries are set, so a subclass that writes an existing key
        // replaces that initializer, and a new key extends the table.
        createAdditionalInitializers(map, application, gdprObservable, privacyController)

        // The caller gets the same mutable map instance that the hook received, including any
        // entries the hook added.
        return map
    }

    /**
     * need override
     */
    open fun createAdditionalInitializers(
        map: MutableMap<InitializationSDK, Initializer>,
        application: Application,
        gdprObservable: Observable<GdprState>,
        privacyController: PrivacyController
    ) {
    }
}
