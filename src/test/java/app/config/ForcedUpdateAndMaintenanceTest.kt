package app.config

import android.app.Application
import app.remote2.LocaleRemoteSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.veltelio.uniwell.BuildConfig
import com.veltelio.uniwell.update.models.UpdatesAwareActivity
import config.ConfigProviderImpl
import config.FirebaseConfigSource
import datasource.CachedConfigurationSource
import datasource.RemoteConfigConfigurationSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import update.UpdateManager

/**
 * Job 2: the remote configuration decides whether the start goes on, or shows the maintenance or the
 * forced-update screen. The configuration repository and the update manager are built as the graph
 * builds them, over the Remote Config stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForcedUpdateAndMaintenanceTest {

    /** What the start does under [remoteValues]: "start", "maintenance" or "force update". */
    private fun startUnder(remoteValues: Map<String, String>): String = runBlocking {
        val remoteConfig = FirebaseConfigSource(FirebaseRemoteConfig.getInstance().apply { setFetchedValues(remoteValues) })
        val moshi = Moshi.Builder().build()
        lateinit var repository: ConfigurationRepositoryImpl
        repository = ConfigurationRepositoryImpl(
            remoteDataSource = RemoteConfigConfigurationSource(remoteConfig, moshi),
            localDataSource = CachedConfigurationSource(),
            configProvider = lazy { ConfigProviderImpl(repository) },
            remoteConfig = remoteConfig,
            splitSaver = object : LocaleRemoteSource {
                override suspend fun fetchForLocale(localeTag: String, localeFallbackTag: String): Any = Unit
            },
            moshi = moshi,
        )
        val updateManager = UpdateManager(repository, BuildConfig.VERSION_CODE)
        var outcome = "nothing"
        updateManager.checkAppVersion { outcome = "start" }
        updateManager.checkForUpdates(object : UpdatesAwareActivity {
            override fun showForceUpdate() { outcome = "force update" }
            override fun showMaintenance() { outcome = "maintenance" }
        })
        outcome
    }

    @Test
    fun theRemoteFlagsBlockTheStartOnlyWhenSet() {
        assertEquals("start", startUnder(mapOf("ANDROID_MINIMUM_SUPPORTED_VERSION" to "${BuildConfig.VERSION_CODE}")))
        assertEquals("maintenance", startUnder(mapOf("ANDROID_MAINTENANCE_ENABLED" to "true")))
        assertEquals("force update", startUnder(mapOf("ANDROID_MINIMUM_SUPPORTED_VERSION" to "${BuildConfig.VERSION_CODE + 1}")))
    }
}
