/*
 * Converts content-area button models into primary or secondary ContentBlock values. The action
 * enum becomes an always or never condition, and analytics go through toAnalyticsModel. Follow-up
 * buttons are converted by calling the same function again.
 */
package app.monetization.mapper

import app.content.ContentBlock
import app.monetization2.MonetizationCondition
import com.veltelio.uniwell.feature.monetization.api.model.content.ButtonApiModel

/**
 * The when has no else branch, so both button subtypes must be handled here.
 */
fun ButtonApiModel.toButtonModel(): ContentBlock {
    return when (this) {
        is ButtonApiModel.ButtonPrimaryApiModel -> {
            val text = text

            val actionType = when (actionType) {
                ButtonApiModel.ActionType.Next -> MonetizationCondition.AlwaysCondition
                ButtonApiModel.ActionType.ShowAdditional -> MonetizationCondition.NeverCondition
            }

            // Each follow-up button is converted recursively, to the depth the data is nested. A
            // null list stays null rather than becoming empty.
            val additionalButtons = afterActionButtons?.map { apiModel ->
                apiModel.toButtonModel()
            }

            val analytics = analytics?.toAnalyticsModel()

            ContentBlock.ContentBlockPrimary(
                text = text,
                actionType = actionType,
                additionalButtons = additionalButtons,
                analytics = analytics
            )
        }

        is ButtonApiModel.ButtonSecondaryApiModel -> {
            val text = text

            val actionType = when (actionType) {
                ButtonApiModel.ActionType.Next -> MonetizationCondition.AlwaysCondition
                ButtonApiModel.ActionType.ShowAdditional -> MonetizationCondition.NeverCondition
            }

            val additionalButtons = afterActionButtons?.map { apiModel ->
                apiModel.toButtonModel()
            }

            val analytics = analytics?.toAnalyticsModel()

            ContentBlock.ContentBlockSecondary(
                text = text,
                actionType = actionType,
                additionalButtons = additionalButtons,
                analytics = analytics
            )
        }
    }
}
