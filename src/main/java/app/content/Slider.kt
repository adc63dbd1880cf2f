/*
 * Slider block with an Int min, max and step, captions for both ends, and TextBlock content keyed
 * by string.
 */
package app.content

import app.monetization2.ConditionName
import app.monetization2.FlowName
import app.monetization2.FlowScreen

data class Slider(
    override val analytics: FlowScreen?,
    override val analyticsUserProperty: FlowName?,
    val systemName: String?,
    override val conditionName: ConditionName,
    val min: Int,
    val max: Int,
    val step: Int,
    val startCaption: String,
    val endCaption: String,
    val stepContent: LinkedHashMap<String, TextBlock>
) : ContentBlock, ConditionalItem
