/*
 * Holds the names, numeric range and optional analytics for a bottom age input.
 */
package app.content

import app.monetization2.FlowName
import app.monetization2.FlowScreen

data class BottomInputAge(
    val systemName: String,
    val conditionName: String,
    val settings: BottomInputSettingsItem,
    val analytics: FlowScreen?,
    val analyticsUserProperty: FlowName?
): Selectable
