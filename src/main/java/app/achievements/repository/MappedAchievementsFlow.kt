/*
 * Adapts a flow of model achievements by converting each item with toAchievementDetail and
 * emitting it downstream one-to-one, in order, with no buffering.
 */
package app.achievements.repository

import achievementmodel.Achievement
import app.achievements.mappers.toAchievementDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedAchievementsFlow(
    private val upstream: Flow<Achievement>
) : Flow<achievements3.Achievement> {
    override suspend fun collect(collector: FlowCollector<achievements3.Achievement>) {
        upstream.collect { achievement2 ->
            achievement2.toAchievementDetail()
                .let { collector.emit(it) }
        }
    }
}
