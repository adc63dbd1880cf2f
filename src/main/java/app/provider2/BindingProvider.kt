/*
 * One Provider class serves several unrelated objects, and the integer id fixed at construction
 * picks which branch of get() runs. Each branch casts the held provider to the type it expects, so
 * id and provider must be passed as a matching pair. Every get() call runs the chosen branch again
 * rather than returning a stored result.
 */
package app.provider2

import android.app.Application
import android.content.Context
import app.context.ContextProvider
import androidx.work.ListenableWorker
import app.work.MapWorkerFactory
import app.worker.factory.WorkerFactory
import dagger.internal.Preconditions
import com.veltelio.uniwell.app.AppDatabase_Impl
import time.MapHolder
import javax.inject.Provider
import dagger.Lazy
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Provides one of several bindings, chosen by [id].
 */
class BindingProvider : Provider<Any> {
    @JvmField val id: Int
    @JvmField val provider: Lazy<*>

    constructor(module: Any?, provider: Lazy<*>, id: Int) {
        this.id = id
        this.provider = provider
    }

    /**
     * Wrapping a MapHolder fixes id to 3, so get() takes the final branch and builds the worker
     * factory from the holder's map.
     */
    constructor(holder: MapHolder) {
        id = 3
        provider = holder
    }

    override fun get(): Any = when (id) {
        0 -> {
            val context: Context = provider.get() as Application
            val sharedPreferences = context.getSharedPreferences("lesson_preferences", Context.MODE_PRIVATE)
            Preconditions.checkNotNullFromProvides(sharedPreferences)
            sharedPreferences
        }
        1 -> {
            val articlesDao = (provider.get() as AppDatabase_Impl)._articlesDao.value
            Preconditions.checkNotNullFromProvides(articlesDao)
            articlesDao
        }
        2 -> {
            val context = (provider as ContextProvider).get() as Context
            // Falls back to the context itself when applicationContext is null.
            ReviewManagerFactory.create(context.applicationContext ?: context)
        }
        else -> MapWorkerFactory((provider as MapHolder).workerFactories as Map<Class<out ListenableWorker>, Provider<WorkerFactory>>)
    }
}
