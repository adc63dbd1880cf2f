/*
 * Rating prompt contract: shared String flows to observe, plus suspend calls to ask or request a
 * rating by name.
 */
package app.mapscore

import android.content.res.Configuration
import kotlinx.coroutines.flow.SharedFlow

interface RateManager {
    fun getShowRatingFlow(): SharedFlow<String>
    fun getEnabledFlow(): SharedFlow<String>

    suspend fun askRate(name: String)
    suspend fun requestRate(name: String)
    suspend fun onConfigurationChanged(newConfig: Configuration)
}
