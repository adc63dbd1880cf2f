/*
 * Selectable entry for target weight, shaped like CurrentWeight. It has unit-specific input
 * settings, optional analytics and a condition under the key "field".
 */
package app.content

import app.monetization2.FlowName
import app.monetization2.FlowScreen
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * unitSystemAnalytics has no default value, so it must be given when constructing. It goes through
 * FlowScreenSerializer, while the two analytics fields above default to null.
 */
@Serializable
data class TargetWeight @OptIn(ExperimentalSerializationApi::class) constructor(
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
