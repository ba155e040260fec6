package mobi.garlavel.app.start.regular

import android.app.Application
import co.`milavia`.start.Startup

/**
 * Prepared the native image decoder of the tiled posters. Tiles are decoded by the platform's
 * BitmapRegionDecoder in this build, which needs no preparation, so the step has nothing to do.
 */
class SpectrumTileDecoderStartup(private val application: Application) : Startup
