package mobi.garlavel.privacy.di

import dagger.Module

/**
 * Module of the privacy dialogs in the fragment graph. Their controllers, presenters and the GDPR
 * view model are all constructor-injected, so it binds nothing of its own.
 */
@Module
abstract class PrivacyDialogModule
