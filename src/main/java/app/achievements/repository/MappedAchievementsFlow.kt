package app.achievements.repository

import app.achievements.entities.Achievement
import app.achievements.mappers.AchievementMappers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedAchievementsFlow(
    private val upstream: Flow<Achievement>
) : Flow<app.achievements.dtos.Achievement> {
    /**
     * Maps each upstream entity to the dto with toAchievementDetail and emits it in upstream
     * order; upstream errors and cancellation pass straight through.
     */
    override suspend fun collect(collector: FlowCollector<app.achievements.dtos.Achievement>) {
        upstream.collect { achievement2 ->
            AchievementMappers.toAchievementDetail(achievement2)
                .let { collector.emit(it) }
        }
    }
}
