package privacysettings

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model of the privacy settings screen, shared with its host activity. The screen keeps
 * no state of its own yet: the location switch reads and writes its preference directly.
 */
class PrivacyViewModel @Inject constructor() : ViewModel()
