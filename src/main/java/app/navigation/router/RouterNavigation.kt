package app.navigation.router

import app.navigation.AppRouter

/**
 * Gives navigation access through the wrapped [router].
 */
class RouterNavigation(val router: AppRouter)
