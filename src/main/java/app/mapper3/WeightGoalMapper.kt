/*
 * Builds a WeightGoal from a WeightProfileState. UnitSystemManager turns the start and end weights
 * into amounts using each weight's own unit. AchievementEntityMapper turns the state's entries
 * into achievement results.
 */
package app.mapper3

import units.UnitSystemManager
import mapping.Mapper
import app.data.mapper.toAmountUnit
import app.model4.WeightGoal
import app.profile.model.WeightProfileState

/**
 * mapper from WeightProfileState to WeightGoal
 *
 * Source: [WeightProfileState]
 * Target: [WeightGoal]
 * @param unitSystemManager [UnitSystemManager]
 * @param achievementMapper [AchievementEntityMapper]
 */
class WeightGoalMapper(private val unitSystemManager: UnitSystemManager, private val achievementMapper: AchievementEntityMapper) : Mapper<WeightProfileState, WeightGoal>() {

    override fun map(source: WeightProfileState): WeightGoal {
        // A state without a weight profile cannot be mapped: checkNotNull throws
        // IllegalStateException here.
        val weightGoalEntity = checkNotNull(source.weightProfile)
        // Achievements are sorted ascending by index after mapping, so entries with indexes 3, 1,
        // 2 come out as 1, 2, 3.
        return WeightGoal(
            weightStart = unitSystemManager.createAmount(
                value = weightGoalEntity.startWeight,
                unit = weightGoalEntity.weightStartType.toAmountUnit(),
                unitSystem = null,
            ),
            weightEnd = unitSystemManager.createAmount(
                value = weightGoalEntity.endWeight,
                unit = weightGoalEntity.weightEndType.toAmountUnit(),
                unitSystem = null,
            ),
            isCompleted = weightGoalEntity.isActive,
            achievements = source.entries.map(achievementMapper::mapAchievementEntity).sortedBy { it.index },
        )
    }
}
