package co.`milavia`.start

import co.`milavia`.start.sort.StartupsSorter
import co.`milavia`.start.sort.TopologicalSorter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs startups on [dispatcher], each one once all its dependencies have finished. Startups are
 * launched in the order the sorter gives, so among ready ones the earlier in that order starts
 * first. A startup that fails fails every wait for it, and every startup depending on it.
 */
class StartupController(
    startups: Collection<Startup>,
    sorter: StartupsSorter = TopologicalSorter(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    private val sorted: List<Startup> = sorter.sort(startups).toList()

    private val completions: Map<Class<out Startup>, CompletableDeferred<Unit>> =
        sorted.associate { it::class.java to CompletableDeferred() }

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    private val started = AtomicBoolean(false)

    private val startedFlow = MutableSharedFlow<Startup>(extraBufferCapacity = BUFFER)
    private val finishedFlow = MutableSharedFlow<Startup>(extraBufferCapacity = BUFFER)

    /**
     * Emits each startup as it begins its work.
     */
    val startupStartedFlow: Flow<Startup> = startedFlow.asSharedFlow()

    /**
     * Emits each startup once its work is done.
     */
    val startupFinishedFlow: Flow<Startup> = finishedFlow.asSharedFlow()

    /**
     * Launches every startup. Only the first call has effect.
     */
    fun start() {
        if (!started.compareAndSet(false, true)) return
        sorted.forEach { startup ->
            val completion = completions.getValue(startup::class.java)
            scope.launch {
                try {
                    startup.dependencies.forEach { dependency ->
                        val dependencyCompletion = completions[dependency]
                            ?: throw IllegalStateException("Startup $dependency is not provided")
                        dependencyCompletion.await()
                    }
                    startedFlow.emit(startup)
                    startup.initialize()
                    completion.complete(Unit)
                    finishedFlow.emit(startup)
                } catch (t: Throwable) {
                    completion.completeExceptionally(t)
                }
            }
        }
    }

    /**
     * Classes of the startups that have not finished yet.
     */
    suspend fun getProcessingStartups(): Collection<Class<out Startup>> =
        completions.filterValues { !it.isCompleted }.keys.toList()

    /**
     * Suspends until every startup of the given classes has finished. A class that is not among
     * the startups is an error.
     */
    suspend fun waitFor(startups: List<Class<out Startup>>) {
        startups.forEach { type ->
            val completion = completions[type] ?: throw IllegalArgumentException("Startup $type is not provided")
            completion.await()
        }
    }

    private companion object {
        const val BUFFER = 64
    }
}
