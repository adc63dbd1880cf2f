/*
 * Builds ScreenConditions from the API model. The default target always becomes a ScreenRef. The
 * optional custom branch becomes a ConditionalBranch, or null when custom is absent.
 */
package app.monetization.mapper

import app.model.ScreenConditions
import com.veltelio.uniwell.feature.monetization.api.model.NextStepConditionsApiModel

fun NextStepConditionsApiModel.toNextStepConditionsModel(): ScreenConditions {
    return ScreenConditions(
        default = with(default) {
            ScreenConditions.ScreenRef(
                graphName = graphName,
                screenName = screenName
            )
        },
        condition = custom?.run {
            ScreenConditions.ConditionalBranch(
                conditionName = name,
                values = values.mapValuesTo(LinkedHashMap<Any, ScreenConditions.ScreenRef>()) { (_, value) ->
                    value.run {
                        ScreenConditions.ScreenRef(
                            graphName = graphName,
                            screenName = screenName
                        )
                    }
                }
            )
        }
    )
}
