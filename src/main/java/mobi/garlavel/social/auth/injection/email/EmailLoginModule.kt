/*
 * Dagger module for the email login screen. It hands out the view and lifecycle it was built with,
 * an interactor that fetches OAuth tokens through a function wrapper, and a presenter that ties
 * them together. Dagger fills provideEmailLoginPresenter's parameters from the other providers and
 * the wider graph, so the presenter gets the same view instance this module holds. No provider is
 * scoped, so each injection calls it again and builds a new interactor and presenter.
 */
package mobi.garlavel.social.auth.injection.email

import android.app.Activity
import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.Lifecycle

import dagger.Module
import dagger.Provides

import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.social.auth.login.GarlaVelLoginController
import mobi.garlavel.social.auth.login.email.EmailLoginInteractor
import mobi.garlavel.social.auth.login.email.EmailLoginPresenter
import mobi.garlavel.social.auth.login.email.IEmailLoginInteractor
import mobi.garlavel.social.auth.login.email.IEmailLoginPresenter
import mobi.garlavel.social.auth.login.email.IEmailLoginView
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor

/**
 * The graph cannot create view and lifecycle, so they are passed in when the module is
 * constructed.
 */
@Module
class EmailLoginModule(private val view: IEmailLoginView,
                       private val lifecycle: Lifecycle) {

    @Provides
    fun provideEmailLoginModel(context: Context, garlaVelOAuthRequest: GarlaVelOAuthRequest): IEmailLoginInteractor {
        // Wrapping getTokenRx in a Function3 means the interactor depends on a plain function type
        // instead of GarlaVelOAuthRequest.
        return EmailLoginInteractor(context, EmailLoginTokenFunction(garlaVelOAuthRequest))
    }

    @Provides
    fun provideEmailLoginView(): IEmailLoginView {
        return view
    }

    @Provides
    fun provideEmailLoginPresenter(
            emailLoginView: IEmailLoginView,
            emailLoginModel: IEmailLoginInteractor,
            loginSessionUpdateInteractor: SocialLoginSessionUpdateInteractor,
            loginController: GarlaVelLoginController,
            requestErrorConsumer: RequestErrorConsumer,
            activity: Activity
    ): IEmailLoginPresenter {
        // Resources are read from the injected Activity each time a presenter is provided. They do
        // not come from the Context the interactor gets.
        val resources: Resources = activity.resources
        return EmailLoginPresenter(emailLoginView,
                emailLoginModel,
                loginSessionUpdateInteractor,
                loginController,
                lifecycle,
                requestErrorConsumer,
                resources)
    }
}
