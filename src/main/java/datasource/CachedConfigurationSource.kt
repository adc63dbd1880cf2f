package datasource

import app.model5.Language
import com.veltelio.uniwell.core.config.data.api.model.ConfigurationApiModel
import configentities.ConfigurationEntity
import configentities.ConfigurationItemEntity
import configrelations.ConfigurationWithItems

/**
 * Keeps the last fetched configuration for this process (the Room cache, app/callbacks2, is not
 * in the build yet). A null fetch keeps the previous cache.
 */
class CachedConfigurationSource : LocalDataSource {
    @Volatile private var cached: ConfigurationWithItems? = null

    override suspend fun save(configuration: ConfigurationApiModel?) {
        configuration ?: return
        val entity = ConfigurationEntity(CONFIGURATION_ID, configuration.bmiOptions.min, configuration.bmiOptions.max)
        cached = ConfigurationWithItems(entity, configuration.languages.map { ConfigurationItemEntity(it.locale, entity.id) })
    }

    override fun getFoodEntries(): List<Language> =
        cached?.locales?.map { Language.Parser.parse(it.isoCode) } ?: emptyList()

    override suspend fun getCachedConfig(): ConfigurationWithItems? = cached

    private companion object {
        const val CONFIGURATION_ID = "configuration"
    }
}
