package mobi.garlavel.app.start.regular

import co.`milavia`.start.commons.DeferredStartup

/**
 * Finishes when the dependency graph is ready: AppStartupController.onDIReady completes it after
 * filling the injectables holder. Every startup whose work is injected depends on it.
 */
class DIStartup : DeferredStartup()
