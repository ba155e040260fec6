package mobi.garlavel.app.start

/**
 * The release builds' manager: strict mode stays off, as the interface's default leaves it.
 */
class StrictModeManager : IStrictModeManager
