/*
 * Dagger module for the email registration screen, built the same way as the login module. It
 * hands out the view and lifecycle passed at construction, and an interactor built from the
 * session manager, a remote field validator and the nick and mail availability checks. It also
 * builds a presenter from those. Dagger matches providers by return type, not by method name, so
 * the presenter receives this module's view and the interactor made here. Nothing is scoped, so
 * each injection builds new objects.
 */
package mobi.garlavel.social.auth.injection.email

import android.app.Activity
import android.content.res.Resources

import androidx.lifecycle.Lifecycle

import co.`milavia`.auth.validation.RemoteSocialValueValidator

import dagger.Module
import dagger.Provides

import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.register.GarlaVelRegisterController
import mobi.garlavel.social.auth.register.email.EmailRegisterInteractor
import mobi.garlavel.social.auth.register.email.EmailRegisterPresenter
import mobi.garlavel.social.auth.register.email.IEmailRegisterInteractor
import mobi.garlavel.social.auth.register.email.IEmailRegisterPresenter
import mobi.garlavel.social.auth.register.email.IEmailRegisterView

@Module
class EmailRegisterModule(private val view: IEmailRegisterView,
                          private val lifecycle: Lifecycle) {

    /**
     * Both availability functions wrap the same Users value. Each maps any emitted response to
     * FieldAvailability(true) and never yields false.
     */
    @Provides
    fun provideEmailLoginModel(authSessionManager: AuthSessionManager,
                               remoteSocialValueValidator: RemoteSocialValueValidator): IEmailRegisterInteractor {
        // Both availability checks use GarlaVelRestRequestRx.Users directly rather than a Users
        // instance from the graph.
        return EmailRegisterInteractor(authSessionManager,
                remoteSocialValueValidator,
                NickAvailabilityFunction(GarlaVelRestRequestRx.Users),
                MailAvailabilityFunction(GarlaVelRestRequestRx.Users))
    }

    @Provides
    fun provideEmailLoginView(): IEmailRegisterView {
        return view
    }

    @Provides
    fun provideEmailLoginPresenter(
            emailRegisterView: IEmailRegisterView,
            emailRegisterInteractor: IEmailRegisterInteractor,
            registerController: GarlaVelRegisterController,
            requestErrorConsumer: RequestErrorConsumer,
            activity: Activity
    ): IEmailRegisterPresenter {
        // Resources come from the injected Activity. The lifecycle comes from this module's field,
        // not from the graph.
        val resources: Resources = activity.resources
        return EmailRegisterPresenter(emailRegisterView,
                emailRegisterInteractor,
                registerController,
                lifecycle,
                requestErrorConsumer,
                resources)
    }
}
