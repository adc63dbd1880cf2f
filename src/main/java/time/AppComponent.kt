package time

import android.app.Application
import app.fragments.MapFragmentFactory
import connectivity.ConnectivityProvider
import kotlinx.coroutines.CoroutineScope
import preferences.PreferenceStore
import push.PushTokenRegistrar
import research.ResearchTool
import workers.WorkerManagersFactory

/**
 * The application's object graph, built once per process by App through [DaggerAppComponent].
 * Each member returns the one instance the graph holds.
 */
interface AppComponent {
    fun application(): Application
    fun coroutineScope(): CoroutineScope
    fun researchTool(): ResearchTool
    fun connectivityProvider(): ConnectivityProvider
    fun preferenceStore(): PreferenceStore
    fun pushTokenRegistrar(): PushTokenRegistrar
    fun workerManagersFactory(): WorkerManagersFactory
    fun fragmentFactory(): MapFragmentFactory

    interface Builder {
        fun application(application: Application): Builder
        fun build(): AppComponent
    }
}
