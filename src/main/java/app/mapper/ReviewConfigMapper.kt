/*
 * Builds the domain review-dialog settings from JSON by copying the enabled flag and turning each
 * JSON condition into a count and a target platform.
 */
package app.mapper

import app.remoteconfig.ReviewDialogUseCase
import com.veltelio.uniwell.core.config.data.model.ReviewConfigJsonModel

fun ReviewConfigJsonModel.toDomain(): ReviewDialogUseCase = ReviewDialogUseCase(
  conditions = conditions.map { jsonCondition ->
    ReviewDialogUseCase.Condition(
      times = jsonCondition.finishFastCount,
      platform = when (jsonCondition.urlType) {
        ReviewConfigJsonModel.Condition.UrlType.Store -> ReviewDialogUseCase.Condition.Platform.STORE
        // A TrustPilot URL type maps to the WELTENEX platform, not to a same-named one.
        ReviewConfigJsonModel.Condition.UrlType.TrustPilot -> ReviewDialogUseCase.Condition.Platform.WELTENEX
      },
    )
  },
  isEnabled = isEnabled,
)
