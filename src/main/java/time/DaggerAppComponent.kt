package time

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.work.ListenableWorker
import app.fragments.MapFragmentFactory
import app.work.MapWorkerFactory
import app.worker.factory.WorkerFactory
import connectivity.ConnectivityProvider
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import preferences.PreferenceStore
import push.PushTokenRegistrar
import research.ResearchTool
import workers.WorkerManagersFactory

/**
 * Hand-written graph (no Dagger processing runs): singletons are created on first use and held
 * once. The fragment and worker maps are filled as the parts register their classes.
 */
class DaggerAppComponent private constructor(private val application: Application) : AppComponent {

    // Main dispatcher: the application's collectors restart activities and touch the UI.
    private val coroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
    private val researchTool by lazy { ResearchTool() }
    private val connectivityProvider by lazy { ConnectivityProvider(application) }
    private val preferenceStore by lazy { PreferenceStore(application) }
    private val pushTokenRegistrar by lazy { PushTokenRegistrar() }

    private val workerFactories: Map<Class<out ListenableWorker>, Provider<WorkerFactory>> = mapOf()
    private val workerManagersFactory by lazy { WorkerManagersFactory(MapWorkerFactory(workerFactories)) }

    private val fragmentCreators: Map<Class<out Fragment>, Provider<Fragment>> = mapOf()
    private val fragmentFactory by lazy { MapFragmentFactory(fragmentCreators) }

    override fun application(): Application = application
    override fun coroutineScope(): CoroutineScope = coroutineScope
    override fun researchTool(): ResearchTool = researchTool
    override fun connectivityProvider(): ConnectivityProvider = connectivityProvider
    override fun preferenceStore(): PreferenceStore = preferenceStore
    override fun pushTokenRegistrar(): PushTokenRegistrar = pushTokenRegistrar
    override fun workerManagersFactory(): WorkerManagersFactory = workerManagersFactory
    override fun fragmentFactory(): MapFragmentFactory = fragmentFactory

    private class Builder : AppComponent.Builder {
        private var application: Application? = null

        override fun application(application: Application): AppComponent.Builder = apply {
            this.application = application
        }

        override fun build(): AppComponent =
            DaggerAppComponent(checkNotNull(application) { "application must be set" })
    }

    companion object {
        @JvmStatic
        fun builder(): AppComponent.Builder = Builder()
    }
}
