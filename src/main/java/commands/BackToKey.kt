package commands

import com.github.terrakok.cicerone.Command

/**
 * Removes the fragment shown under [key]; with [popBackStack] the back stack is popped as well.
 */
data class BackToKey(val key: String, val popBackStack: Boolean) : Command
