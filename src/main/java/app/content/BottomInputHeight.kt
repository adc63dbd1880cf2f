/*
 * Describes a bottom height input: its names, metric and imperial ranges, and optional analytics,
 * including unit-system analytics.
 */
package app.content

import app.monetization2.FlowName
import app.monetization2.FlowScreen

data class BottomInputHeight(
    val systemName: String,
    val conditionName: String,
    val settings: BottomInputHeightSettings,
    val analytics: FlowScreen?,
    val analyticsUserProperty: FlowName?,
    val unitSystemAnalytics: FlowScreen?,
): Selectable
