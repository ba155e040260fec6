package mobi.garlavel.di.module

import dagger.Module

/**
 * App-wide part of the messenger graph. The chat singletons (socket message converters, WAMP
 * message factories, chat data cleaner, chat database provider) are built by their own injected
 * constructors, so this module adds no bindings of its own; the chat databases' DAOs come from
 * MessengerDatabaseModule.
 */
@Module
class ChatsAppModule
