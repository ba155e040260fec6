package mobi.garlavel.onboarding.gender.presenter

import mobi.garlavel.arch.view.Presenter

/**
 * The presenter of the gender buttons, picked by experiment in GenderOnboardingModule.
 */
interface TypedGenderChoicePresenter : Presenter
