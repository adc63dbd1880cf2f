/*
 * Caches the Config loaded from the diary data source when fetch runs and returns it from get.
 * getItems asks the source for the language list on every call.
 */
package config

import app.core.contract.DataContract
import app.model5.Language
import app.remoteconfig.Config
import app.tracker.diary.DiaryDataSource
import timber.log.Timber

internal class ConfigProviderImpl (
    private val configurationRepository: DiaryDataSource
) : DataContract {

    /**
     * Stays null until fetch completes; a fetch that throws leaves the previous value in place.
     */
    private var config: Config? = null

    override suspend fun fetch() {
        config = configurationRepository.loadFoodEntries()

    }

    override fun getItems(): List<Language> {
        return configurationRepository.getFoodEntries()
    }

    override fun get(): Config? {
        Timber.d("Provide config: $config")
        return config
    }
}
