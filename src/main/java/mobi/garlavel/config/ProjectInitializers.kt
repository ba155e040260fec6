/*
 * Declares a factory interface whose default methods build one initializer per ad network, plus
 * one for Twitter, each typed as the common Initializer. Most defaults construct the matching
 * initializer class on every call, passing on the Application and, where the method takes one, the
 * GDPR state stream. Implementations may override any method to change that. myTargetInitializer
 * and yandexInitializer instead call Assert.fail with a message naming Project.current and then
 * return a ProjectInvalidInitializer. The methods share no state and need no call order.
 */
package mobi.garlavel.config

import android.app.Application
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.util.init.lazy.AmazonInitializer
import co.`milavia`.bricks.ads.util.init.lazy.AppodealInitializer
import co.`milavia`.bricks.ads.util.init.lazy.FacebookBiddingInitializer
import co.`milavia`.bricks.ads.util.init.lazy.FacebookInitializer
import co.`milavia`.bricks.ads.util.init.lazy.GoogleInitializer
import co.`milavia`.bricks.ads.util.init.lazy.InMobiInitializer
import co.`milavia`.bricks.ads.util.init.lazy.InneractiveInitializer
import co.`milavia`.bricks.ads.util.init.lazy.PrebidInitializer
import co.`milavia`.bricks.ads.util.init.lazy.SmaatoInitializer
import co.`milavia`.bricks.ads.util.init.lazy.UnityInitializer
import co.`milavia`.bricks.ads.util.init.lazy.VerizonInitializer
import co.`milavia`.bricks.ads.util.init.lazy.VungleInitializer
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.social.init.TwitterInitializer
import io.reactivex.Observable
import mobi.garlavel.config.exception.ProjectInvalidInitializer
import mobi.garlavel.secretKeeper.SecretKeeper

interface ProjectInitializers {

    /**
     * Every call constructs a new AmazonInitializer and nothing is cached, so two calls yield two
     * separate objects.
     */
    fun amazonInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer =
        AmazonInitializer(application, gdprObservable)

    fun appodealInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer =
        AppodealInitializer(application, gdprObservable)

    /**
     * The two Facebook factories take only the Application and no GDPR stream.
     */
    fun facebookBiddingInitializer(application: Application): Initializer =
        FacebookBiddingInitializer(application)

    fun facebookInitializer(application: Application): Initializer =
        FacebookInitializer(application)

    /**
     * testDeviceId may be null and is forwarded as is. It is the only nullable parameter among
     * these factories.
     */
    fun googleInitializer(
        application: Application,
        gdprObservable: Observable<GdprState>,
        testDeviceId: String?
    ): Initializer = GoogleInitializer(application, gdprObservable, testDeviceId)

    fun inmobiInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer =
        InMobiInitializer(application, gdprObservable)

    fun inneractiveInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer =
        InneractiveInitializer(application, gdprObservable)

    fun myTargetInitializer(
        application: Application,
        gdprObservable: Observable<GdprState>,
        isCcpaApplicable: Boolean
    ): Initializer {
        // Assert.fail runs first. If it returns, the caller still gets a
        // ProjectInvalidInitializer, so the Initializer return type is met.
        Assert.fail("My Target is't ad initializer for the project: " + Project.current)
        return ProjectInvalidInitializer()
    }

    fun prebidInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer =
        PrebidInitializer(application, gdprObservable)

    fun smaatoInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer =
        SmaatoInitializer(application, gdprObservable)

    /**
     * twitterKey and twitterSecret are read from secretKeeper each time this runs, so the
     * constructor gets the values held at call time. This is the only factory that takes a
     * SecretKeeper instead of a GDPR stream.
     */
    fun twitterInitializer(application: Application, secretKeeper: SecretKeeper): Initializer =
        TwitterInitializer(application, secretKeeper.twitterKey, secretKeeper.twitterSecret)

    fun unityInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer =
        UnityInitializer(application, gdprObservable)

    fun verizonInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer =
        VerizonInitializer(application, gdprObservable)

    /**
     * No parameter supplies the third VungleInitializer argument, so through this default it is
     * always null.
     */
    fun vungleInitializer(
        application: Application,
        gdprObservable: Observable<GdprState>
    ): Initializer =
        VungleInitializer(application, gdprObservable, null)

    /**
     * This follows the same rule as myTargetInitializer. The message includes
     * Project.current, so the failing project shows in the report.
     */
    fun yandexInitializer(
        application: Application,
        gdprObservable: Observable<GdprState>,
        isCcpaApplicable: Boolean
    ): Initializer {
        Assert.fail("There is no ad initializer for the project: " + Project.current)
        return ProjectInvalidInitializer()
    }
}
