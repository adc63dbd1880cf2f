package app.monetization.mapper

import app.monetization2.FlowName
import app.monetization2.FlowScreen
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.analytics.MonetizationAnalyticsUserPropertyApiModel

/**
 * Copies name, and paramName as the label, into a FlowScreen; no defaults are applied here.
 */
fun MonetizationAnalyticsApiModel.toAnalyticsModel() : FlowScreen {
    return FlowScreen(name = name, label = paramName)
}

/**
 * Keeps only the name; FlowName carries no other field.
 */
fun MonetizationAnalyticsUserPropertyApiModel.toUserPropertyModel() : FlowName {
    return FlowName(name = name)
}
