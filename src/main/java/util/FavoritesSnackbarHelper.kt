package util

import content.SnackbarHelper
import javax.inject.Inject

/**
 * The snackbar messages of a content's summary screen.
 */
class FavoritesSnackbarHelper @Inject constructor() : SnackbarHelper()
