package app.mapscore

import android.content.res.Configuration
import flow.FlowStateHolder

/**
 * Rating prompts keyed by a source name, plus state flows for display and enablement.
 */
interface RateManager {
    fun getShowRatingFlow(): FlowStateHolder
    fun getEnabledFlow(): FlowStateHolder

    suspend fun askRate(name: String)
    suspend fun requestRate(name: String)
    suspend fun onConfigurationChanged(newConfig: Configuration)
}
