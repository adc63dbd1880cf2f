/*
 * Exposes an AvailabilityFlow and a suspending request taking an IndexedFlag.
 */
package articles.sync

import app.providers2.AvailabilityFlow
import app.fasting.state.IndexedFlag

interface ArticleSyncSource {

    val source: AvailabilityFlow

    suspend fun sendRequest(flag: IndexedFlag)
}
