package mobi.garlavel.util.workmanager

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import mobi.garlavel.di.Injector
import mobi.garlavel.di.component.AppComponent

/**
 * A background work of the app. Before it runs, the work is injected through the AppComponent
 * overload made for its own class (falling back to the BaseWork one), then performJob gets the
 * work's input data.
 */
abstract class BaseWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @WorkerThread
    protected abstract fun performJob(params: Data): ListenableWorker.Result

    override fun doWork(): ListenableWorker.Result {
        inject()
        awaitReady()
        return performJob(inputData)
    }

    /**
     * Runs after injection and before performJob; a work that needs something first waits here.
     */
    @WorkerThread
    protected open fun awaitReady() {
    }

    private fun inject() {
        val component = Injector.getAppComponent()
        val method = AppComponent::class.java.methods.firstOrNull { method ->
            method.name == "inject" && method.parameterTypes.size == 1 && method.parameterTypes[0] == javaClass
        } ?: AppComponent::class.java.getMethod("inject", BaseWork::class.java)
        method.invoke(component, this)
    }
}
