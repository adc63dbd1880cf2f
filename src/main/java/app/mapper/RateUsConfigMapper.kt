package app.mapper

import app.remoteconfig.CustomRateUsLayoutType
import app.remoteconfig.RateUsCondition
import app.remoteconfig.RateUsConfig
import com.veltelio.uniwell.core.config.data.model.RateUsConditionJsonModel
import com.veltelio.uniwell.core.config.data.model.RateUsConfigJsonModel

/**
 * Flattens every known condition into one list. Each value of a condition becomes its own entry,
 * so a TrackTimes condition with values 3 and 7 yields two TrackTimesCondition items, in input
 * order.
 */
fun RateUsConfigJsonModel.toDomain(): RateUsConfig {
  // Unknown conditions are dropped before mapping, so the Unknown branch below never adds
  // anything.
  val conditions = this.conditions.filter { it.type != RateUsConditionJsonModel.ConditionType.Unknown }
  val conditionsList = mutableListOf<RateUsCondition>()
  for (condition in conditions) {
    val data = when (condition.type) {
      // Kept only because the when must cover every type.
      RateUsConditionJsonModel.ConditionType.Unknown -> emptyList<RateUsCondition>()
      // A condition with null values contributes nothing rather than failing.
      RateUsConditionJsonModel.ConditionType.TrackTimes -> condition.values?.map { RateUsCondition.TrackTimesCondition(it) }
        ?: emptyList<RateUsCondition>()
      RateUsConditionJsonModel.ConditionType.WeightUpdatedTimes -> condition.values?.map { RateUsCondition.WeightUpdatedTimesCondition(it) }
        ?: emptyList<RateUsCondition>()
      RateUsConditionJsonModel.ConditionType.LoginDay -> condition.values?.map { RateUsCondition.LoginDayCondition(it) }
        ?: emptyList<RateUsCondition>()
      RateUsConditionJsonModel.ConditionType.LoginDayPeriodically -> condition.values?.map { RateUsCondition.LoginDayPeriodicallyCondition(it) }
        ?: emptyList<RateUsCondition>()
      RateUsConditionJsonModel.ConditionType.StartFast -> condition.values?.map { RateUsCondition.StartFastCondition(it) }
        ?: emptyList<RateUsCondition>()
    }
    // Entries keep the order of the source conditions and then of their values. Duplicates are not
    // removed.
    conditionsList.addAll(data)
  }
  return RateUsConfig(
    type = type.toDomain(),
    mode = mode.toDomain(),
    conditions = conditionsList
  )
}

private fun RateUsConfigJsonModel.LayoutType.toDomain(): CustomRateUsLayoutType = when (this) {
  RateUsConfigJsonModel.LayoutType.DEFAULT -> CustomRateUsLayoutType.DEFAULT
  RateUsConfigJsonModel.LayoutType.FIVE_SMILES -> CustomRateUsLayoutType.FIVE_SMILES
  RateUsConfigJsonModel.LayoutType.FIVE_SWEET_SMILES -> CustomRateUsLayoutType.FIVE_SWEET_SMILES
  RateUsConfigJsonModel.LayoutType.FIVE_SMILES_ANIMATION -> CustomRateUsLayoutType.FIVE_SMILES_ANIMATION
  RateUsConfigJsonModel.LayoutType.TWO_HEARTS -> CustomRateUsLayoutType.TWO_HEARTS
}
