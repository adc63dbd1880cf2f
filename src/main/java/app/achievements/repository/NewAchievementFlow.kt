/*
 * Converts each upstream model achievement to its detail form as it arrives and emits it. Every
 * collection starts a fresh collection of the upstream flow.
 */
package app.achievements.repository

import achievementmodel.Achievement
import app.achievements.mappers.toAchievementDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewAchievementFlow(
    private val upstream: Flow<Achievement>
) : Flow<achievements3.Achievement> {
    override suspend fun collect(collector: FlowCollector<achievements3.Achievement>) {
        upstream.collect { achievement2 ->
            achievement2.toAchievementDetail()
                .let { collector.emit(it) }
        }
    }
}
