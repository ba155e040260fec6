/*
 * Implements ProjectInitializers as a Kotlin object in which each override passes its arguments
 * unchanged to the interface default through super. No method adds behaviour. As a result,
 * myTargetInitializer and yandexInitializer still reach Assert.fail and return
 * ProjectInvalidInitializer, and every other call still builds a new initializer each time.
 */
package mobi.garlavel.config

import android.app.Application
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import io.reactivex.Observable
import mobi.garlavel.secretKeeper.SecretKeeper

/**
 * The parameter names here (observable, keeper) differ from the interface's (gdprObservable,
 * secretKeeper). Kotlin binds named arguments to the names in the declared type, so
 * amazonInitializer(app, gdprObservable = s) compiles only through a ProjectInitializers
 * reference, while observable = s works only through this object's type.
 */
object ProjectInitializersImpl : ProjectInitializers {

    override fun amazonInitializer(application: Application, observable: Observable<GdprState>): Initializer =
        super.amazonInitializer(application, observable)

    override fun appodealInitializer(application: Application, observable: Observable<GdprState>): Initializer =
        super.appodealInitializer(application, observable)

    override fun facebookBiddingInitializer(application: Application): Initializer =
        super.facebookBiddingInitializer(application)

    override fun facebookInitializer(application: Application): Initializer =
        super.facebookInitializer(application)

    override fun googleInitializer(
        application: Application,
        observable: Observable<GdprState>,
        testDeviceId: String?
    ): Initializer = super.googleInitializer(application, observable, testDeviceId)

    override fun inmobiInitializer(application: Application, observable: Observable<GdprState>): Initializer =
        super.inmobiInitializer(application, observable)

    override fun inneractiveInitializer(application: Application, observable: Observable<GdprState>): Initializer =
        super.inneractiveInitializer(application, observable)

    /**
     * The override only calls super, so it keeps the failure path, and removing it would change
     * nothing at runtime.
     */
    override fun myTargetInitializer(
        application: Application,
        observable: Observable<GdprState>,
        isCcpaApplicable: Boolean
    ): Initializer = super.myTargetInitializer(application, observable, isCcpaApplicable)

    override fun prebidInitializer(application: Application, observable: Observable<GdprState>): Initializer =
        super.prebidInitializer(application, observable)

    override fun smaatoInitializer(application: Application, observable: Observable<GdprState>): Initializer =
        super.smaatoInitializer(application, observable)

    /**
     * This passes the SecretKeeper itself rather than its key and secret, and the default reads
     * twitterKey and twitterSecret at that point.
     */
    override fun twitterInitializer(application: Application, keeper: SecretKeeper): Initializer =
        super.twitterInitializer(application, keeper)

    override fun unityInitializer(application: Application, observable: Observable<GdprState>): Initializer =
        super.unityInitializer(application, observable)

    override fun verizonInitializer(application: Application, observable: Observable<GdprState>): Initializer =
        super.verizonInitializer(application, observable)

    /**
     * Like the default, this exposes no third argument, so VungleInitializer still receives null
     * in that position.
     */
    override fun vungleInitializer(
        application: Application,
        observable: Observable<GdprState>
    ): Initializer =
        super.vungleInitializer(application, observable)

    override fun yandexInitializer(
        application: Application,
        observable: Observable<GdprState>,
        isCcpaApplicable: Boolean
    ): Initializer = super.yandexInitializer(application, observable, isCcpaApplicable)
}
