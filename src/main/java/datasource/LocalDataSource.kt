/*
 * Contract for saving a fetched configuration, which may be null, and for reading back the cached
 * copy or a list of Language values.
 */
package datasource

import app.model5.Language
import com.veltelio.uniwell.core.config.data.api.model.ConfigurationApiModel
import configrelations.ConfigurationWithItems

/** The cached backend configuration. */
interface LocalDataSource {
    suspend fun save(configuration: ConfigurationApiModel?)
    fun getFoodEntries(): List<Language>
    suspend fun getCachedConfig(): ConfigurationWithItems?
}
