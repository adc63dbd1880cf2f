package app.mapper

import app.remoteconfig.CustomRateUsLayoutType
import app.remoteconfig.RateUsCondition
import app.remoteconfig.RateUsConfig
import com.veltelio.uniwell.core.config.data.model.RateUsConditionJsonModel
import com.veltelio.uniwell.core.config.data.model.RateUsConfigJsonModel

fun RateUsConfigJsonModel.toDomain(): RateUsConfig {
  // Unknown keys are removed here, so the Unknown branch below yields nothing; it is there only
  // because the when expression must cover every key.
  val conditions = this.conditions.filter { it.key != RateUsConditionJsonModel.Key.Unknown }
  val conditionsList = mutableListOf<RateUsCondition>()
  for (condition in conditions) {
    // Each limit becomes its own condition; for example, a TrackTimes entry with limits [3, 7]
    // gives TrackTimesCondition(3) and TrackTimesCondition(7).
    val data = when (condition.key) {
      RateUsConditionJsonModel.Key.Unknown -> emptyList<RateUsCondition>()
      // A condition with null limits contributes nothing rather than failing.
      RateUsConditionJsonModel.Key.TrackTimes -> condition.limit?.map { RateUsCondition.TrackTimesCondition(it) }
        ?: emptyList<RateUsCondition>()
      RateUsConditionJsonModel.Key.WeightUpdatedTimes -> condition.limit?.map { RateUsCondition.WeightUpdatedTimesCondition(it) }
        ?: emptyList<RateUsCondition>()
      RateUsConditionJsonModel.Key.LoginDay -> condition.limit?.map { RateUsCondition.LoginDayCondition(it) }
        ?: emptyList<RateUsCondition>()
      RateUsConditionJsonModel.Key.LoginDayPeriodically -> condition.limit?.map { RateUsCondition.LoginDayPeriodicallyCondition(it) }
        ?: emptyList<RateUsCondition>()
      RateUsConditionJsonModel.Key.StartFast -> condition.limit?.map { RateUsCondition.StartFastCondition(it) }
        ?: emptyList<RateUsCondition>()
    }
    // The result keeps JSON order: entries in sequence, and within each entry the order of its
    // limit list.
    conditionsList.addAll(data)
  }
  return RateUsConfig(
    customRateUsLayoutType = customRateUsLayoutType.toDomain(),
    rateUsType = rateUsType.toDomain(),
    conditions = conditionsList
  )
}

/**
 * Maps each JSON layout value to the domain constant of the same name; with no else branch, any
 * added JSON value needs its own branch here.
 */
private fun RateUsConfigJsonModel.CustomRateUsLayoutType.toDomain(): CustomRateUsLayoutType = when (this) {
  RateUsConfigJsonModel.CustomRateUsLayoutType.DEFAULT -> CustomRateUsLayoutType.DEFAULT
  RateUsConfigJsonModel.CustomRateUsLayoutType.FIVE_SMILES -> CustomRateUsLayoutType.FIVE_SMILES
  RateUsConfigJsonModel.CustomRateUsLayoutType.FIVE_SWEET_SMILES -> CustomRateUsLayoutType.FIVE_SWEET_SMILES
  RateUsConfigJsonModel.CustomRateUsLayoutType.FIVE_SMILES_ANIMATION -> CustomRateUsLayoutType.FIVE_SMILES_ANIMATION
  RateUsConfigJsonModel.CustomRateUsLayoutType.TWO_HEARTS -> CustomRateUsLayoutType.TWO_HEARTS
}
