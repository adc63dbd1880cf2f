/*
 * Adapts a local data source to a remote-source interface for split settings. The config is
 * exposed as a flow of key-value maps. Submitted splits are written back as entities. Setting
 * saves run under a mutex and only write keys missing from the request headers map. sendRequest
 * merges stored splits with caller maps, and later maps override earlier ones.
 */
package splits

import app.mealplan.repository.MealPlanDataSource
import app.model5.SplitType
import app.remote.RemoteSource
import app.splits.model.SplitsEntity
import kotlinx.coroutines.sync.Mutex
import logging.Logger

internal class SplitsRepositoryImpl(
    private val local: MealPlanDataSource
    ) : RemoteSource {

    private val mutex = Mutex()

    override fun getConfig(): SplitsMapFlow {
        return SplitsMapFlow(local.observeMealPlans())
    }

    override suspend fun saveSetting(key: String, value: String) {
        // The lock covers both the check and the save, so concurrent callers cannot interleave
        // between them; finally releases it even if saving throws.
        mutex.lock(null)

        try {
            if (local.getRequestHeaders()[key] == null) {
                local.savePreference(key,value)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    override fun getHeaders(): Map<String, String> {
        return local.getRequestHeaders()
    }

    override fun getParams(splitType: SplitType): Map<String, String> {
        return local.toLinkedMap(splitType)
    }

    override suspend fun submitRequest(splits: Map<String, String>) {
        val splitsList = splits.mapTo(ArrayList()) {
            SplitsEntity(
                0L,
                splitKey = it.key,
                splitValue = it.value
            )
        }

        local.insertSplits(splitsList)
    }

    override suspend fun sendRequest(
        splitMap: Map<String, String>,
        extraSplits: Map<String, String>
    ): Map<String, String> {

        // Stored splits converted to a map of key to value
        val splits = local.saveMealPlanRequest()

        val localSplits = splits.associate { it.splitKey to it.splitValue }

        // Filtered splits: remove empty values
        val filteredSplits = localSplits.toMutableMap()
        Logger.log("raw splits: $splitMap")

        // Non-empty splitMap entries override stored values, while extraSplits are added
        // unfiltered and win last. For example, stored {a=1}, splitMap {a="", b=2} and extra {b=3}
        // give {a=1, b=3}.
        filteredSplits.putAll(splitMap.filter { it.value.isNotEmpty() })

        filteredSplits.putAll(extraSplits)

        Logger.log("filtered splits: $filteredSplits")

        return filteredSplits
    }
}
