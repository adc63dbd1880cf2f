/*
 * Declares two suspending Retrofit GET calls on the service-provider achievements endpoints, one
 * for recent achievements and one for all, each decoded into its model.
 */
package achievements2

import com.veltelio.uniwell.feature.achievements.api.models.AchievementsApiModel
import com.veltelio.uniwell.feature.achievements.api.models.RecentAchievementsApiModel
import retrofit2.http.GET

interface AchievementsApi {

    @GET("/api/mobile/service_provider/v1.0/achievements/recent")
    suspend fun getRecentAchievements(): RecentAchievementsApiModel

    @GET("/api/mobile/service_provider/v1.0/achievements")
    suspend fun getAchievements(): AchievementsApiModel
}
