package app.monetization.mapper

import app.model.ScreenConditions
import com.veltelio.uniwell.feature.monetization.api.model.NextStepConditionsApiModel

/**
 * The default target is always set; conditional branches are optional.
 */
fun NextStepConditionsApiModel.toNextStepConditionsModel(): ScreenConditions {
    return ScreenConditions(
        default = with(defaultIntention) {
            ScreenConditions.ScreenRef(
                screenName = screenName,
                paramName = paramName
            )
        },
        customConditions = customConditions?.run {
            ScreenConditions.ConditionalBranch(
                conditionName = conditionName,
                branches = branches.mapValues { (_, value) ->
                    value.run {
                        ScreenConditions.ScreenRef(
                            screenName = screenName,
                            paramName = paramName
                        )
                    }
                }
            )
        }
    )
}
