package app.achievements.repository

import app.achievements.entities.Achievement
import app.achievements.mappers.AchievementMappers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewAchievementFlow(
    private val upstream: Flow<Achievement>
) : Flow<app.achievements.dtos.Achievement> {
    /**
     * Same mapping as MappedAchievementsFlow: each entity becomes a dto through
     * toAchievementDetail and is emitted in order.
     */
    override suspend fun collect(collector: FlowCollector<app.achievements.dtos.Achievement>) {
        upstream.collect { achievement2 ->
            AchievementMappers.toAchievementDetail(achievement2)
                .let { collector.emit(it) }
        }
    }
}
