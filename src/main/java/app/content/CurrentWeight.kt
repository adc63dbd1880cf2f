/*
 * Selectable entry for current weight. It holds metric and imperial input settings and optional
 * analytics, with its condition under the JSON key "field".
 */
package app.content

import app.monetization2.FlowName
import app.monetization2.FlowScreen
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike analytics and analyticsUserProperty, unitSystemAnalytics has no default and uses
 * FlowScreenSerializer rather than the optional one.
 */
@Serializable
data class CurrentWeight @OptIn(ExperimentalSerializationApi::class) constructor(
    val systemName: String,
    @SerialName("field")
    val conditionName: String,
    val settings: BottomInputWeightSettings,
    @Serializable(with = OptionalFlowScreenSerializer::class)
    val analytics: FlowScreen? = null,
    @Serializable(with = OptionalFlowNameSerializer::class)
    val analyticsUserProperty: FlowName? = null,
    @Serializable(with = FlowScreenSerializer::class)
    val unitSystemAnalytics: FlowScreen?,
) : Selectable
