package mobi.garlavel.ads.antifraud.di

import dagger.Module

/**
 * Stand-in for the ad-protection network module, whose protection service is not rebuilt here: it
 * provides nothing, so AppModule can include it and the app runs without ad protection.
 */
@Module
class ProtectiveNetworkModule
