package app.mapper

import app.remoteconfig.ReviewDialogUseCase
import com.veltelio.uniwell.core.config.data.model.ReviewConfigJsonModel

/**
 * Conditions keep their source order and count. Each platform maps one to one, and isEnabled is
 * copied as is.
 */
fun ReviewConfigJsonModel.toDomain(): ReviewDialogUseCase = ReviewDialogUseCase(
  conditions = conditions.map { jsonCondition ->
    ReviewDialogUseCase.Condition(
      times = jsonCondition.times,
      platform = when (jsonCondition.platform) {
        ReviewConfigJsonModel.Condition.Platform.STORE -> ReviewDialogUseCase.Condition.Platform.STORE
        ReviewConfigJsonModel.Condition.Platform.WELTENEX -> ReviewDialogUseCase.Condition.Platform.WELTENEX
      },
    )
  },
  isEnabled = isEnabled,
)
