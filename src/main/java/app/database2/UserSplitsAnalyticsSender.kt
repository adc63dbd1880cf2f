/*
 * Sets the split-experiment user property to a copy of the received split names.
 */
package app.database2

import analytics3.UserProperty
import com.veltelio.uniwell.app.App

class UserSplitsAnalyticsSender(val app: App) : suspend (Array<out String>) -> Unit {
    override suspend fun invoke(userSplits: Array<out String>) {
        app.analytics.setUserProperty(UserProperty.SplitExpProperty, arrayOf(*userSplits))
    }
}
