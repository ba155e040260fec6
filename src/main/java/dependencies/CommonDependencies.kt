package dependencies

/**
 * The dependencies every feature screen component gets from the app.
 */
interface CommonDependencies
