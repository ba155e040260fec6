package flows

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import kotlinx.serialization.json.Json

/**
 * Gives a screen's flow a StateKeeper whose state is saved with the fragment's saved instance
 * state and handed back when the fragment is recreated.
 */
object FlowFactory {

    private const val KEY = "flows.FlowFactory.state"

    /**
     * Call once per fragment instance, from onCreate: the fragment's saved state registry accepts
     * one provider per key.
     */
    @JvmStatic
    fun create(fragment: Fragment): StateKeeper {
        val registry = fragment.savedStateRegistry
        val restored = registry.consumeRestoredStateForKey(KEY)
            ?.getString(KEY)
            ?.let { Json.decodeFromString(SerializableContainer.serializer(), it) }
        val dispatcher = StateKeeperDispatcher(restored)
        registry.registerSavedStateProvider(KEY) {
            Bundle().apply { putString(KEY, Json.encodeToString(SerializableContainer.serializer(), dispatcher.save())) }
        }
        return dispatcher
    }
}
