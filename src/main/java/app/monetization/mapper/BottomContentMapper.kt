/*
 * Converts server bottom-content models into the app's Selectable models through one nested when
 * over the API subtypes. The three button kinds become primary, secondary and tertiary
 * SettingChoice values, and their follow-up buttons pass back through this same function. Slider,
 * height, weight and age inputs copy their captions, bounds and defaults into app settings items,
 * and spacers keep only their height. Analytics fields go through toAnalyticsModel and
 * toUserPropertyModel, and button actions go through toActionType below. Nullable button strings
 * become empty strings, and a missing waitAnswer becomes false.
 */
package app.monetization.mapper

import app.content.BottomInputAge
import app.content.BottomInputHeight
import app.content.BottomInputHeightSettings
import app.content.BottomInputSettingsItem
import app.content.BottomInputWeightSettings
import app.content.BottomSlider
import app.content.BottomSliderStepContent
import app.content.BottomSpace
import app.content.CurrentWeight
import app.content.ImperialHeightInput
import app.content.MetricHeightInput
import app.content.SettingChoice
import app.content.TargetWeight
import app.content.Selectable
import app.monetization2.ConditionName
import app.monetization2.MonetizationCondition
import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel.BottomButtonApiModel
import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel.BottomSliderApiModel
import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel.BottomInputHeightApiModel
import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel.BottomInputWeightApiModel
import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel.BottomInputWeightApiModel.CurrentWeightApiModel
import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel.BottomInputWeightApiModel.DesiredWeightApiModel
import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel.BottomInputAgeApiModel
import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel.BottomSpacerApiModel

/**
 * The when is used as an expression and has no else branch, so every subtype of the API model
 * needs its own branch. A new subtype stops this from compiling until a branch is added. Nested
 * subtypes are matched in the same way one level down.
 */
fun MonetizationBottomContentApiModel.toBottomContentModel(): Selectable {
    return when (this) {
        is BottomButtonApiModel -> {
            // Only the three button subtypes are handled, and all three fill the same fields. They
            // differ only in which SettingChoice class they build.
            when (this) {
                is BottomButtonApiModel.ButtonPrimaryApiModel -> {
                    // Some fields change names here: waitAnswer fills primary, analyticsAppear
                    // fills subtitle, and analyticsValue fills unitSystemName. A null
                    // afterActionButtons gives null actions rather than an empty list. Null
                    // entries inside that list are dropped by mapNotNullTo, so [A, null, B] gives
                    // two actions, with A first and B second.
                    SettingChoice.PrimaryChoice(
                        text = this.text,
                        primary = this.waitAnswer ?: false,
                        action = this.action.toActionType(),
                        actions = this.afterActionButtons?.mapNotNullTo(ArrayList()) { it?.toBottomContentModel() },
                        conditionName = this.conditionName ?: "",
                        systemName = this.systemName ?: "",
                        conditionValue = this.conditionValue ?: "",
                        systemValue = this.systemValue ?: "",
                        subtitle = this.analyticsAppear,
                        analytics = this.analytics?.toAnalyticsModel(),
                        unitSystemName = this.analyticsValue
                    )
                }

                is BottomButtonApiModel.ButtonSecondaryApiModel -> {
                    // This mapping is the same as the primary branch, field for field. Keep the
                    // three button branches in step when changing any one of them.
                    SettingChoice.SecondaryChoice(
                        text = this.text,
                        primary = this.waitAnswer ?: false,
                        action = this.action.toActionType(),
                        actions = this.afterActionButtons?.mapNotNullTo(ArrayList()) { it?.toBottomContentModel() },
                        conditionName = this.conditionName ?: "",
                        systemName = this.systemName ?: "",
                        conditionValue = this.conditionValue ?: "",
                        systemValue = this.systemValue ?: "",
                        subtitle = this.analyticsAppear,
                        analytics = this.analytics?.toAnalyticsModel(),
                        unitSystemName = this.analyticsValue
                    )
                }

                is BottomButtonApiModel.ButtonTextApiModel -> {
                    // A text-style button becomes a TertiaryChoice. Its null handling and field
                    // renaming are the same as in the two branches above.
                    SettingChoice.TertiaryChoice(
                        text = this.text,
                        primary = this.waitAnswer ?: false,
                        action = this.action.toActionType(),
                        actions = this.afterActionButtons?.mapNotNullTo(ArrayList()) { it?.toBottomContentModel() },
                        conditionName = this.conditionName ?: "",
                        systemName = this.systemName ?: "",
                        conditionValue = this.conditionValue ?: "",
                        systemValue = this.systemValue ?: "",
                        subtitle = this.analyticsAppear,
                        analytics = this.analytics?.toAnalyticsModel(),
                        unitSystemName = this.analyticsValue
                    )
                }
            }
        }

        is BottomSliderApiModel -> {
            // Builds the slider steps in order from one to five. Step one is always added. Each
            // later step is added only when it is non-null, so gaps close up. For example, if
            // stepTwo is null and stepThree is set, the result has two entries and stepThree is
            // the second one.
            val stepsContent = mutableListOf<BottomSliderStepContent>().apply {
                // Inside apply, this refers to the new list. The labelled
                // this@toBottomContentModel is therefore needed to reach the API model's
                // stepContent.
                with(this@toBottomContentModel.stepContent) {
                    add(element = BottomSliderStepContent(title = stepOne.title, value = stepOne.value))
                    if (stepTwo != null) add(
                        element = BottomSliderStepContent(
                            title = stepTwo.title,
                            value = stepTwo.value
                        )
                    )
                    if (stepThree != null) add(
                        element = BottomSliderStepContent(
                            title = stepThree.title,
                            value = stepThree.value
                        )
                    )
                    if (stepFour != null) add(
                        element = BottomSliderStepContent(
                            title = stepFour.title,
                            value = stepFour.value
                        )
                    )
                    if (stepFive != null) add(
                        element = BottomSliderStepContent(
                            title = stepFive.title,
                            value = stepFive.value
                        )
                    )
                }
            }

            // Only this branch wraps conditionName in ConditionName; the other input branches pass
            // it on unchanged. min, max and step are copied without any range or ordering check.
            BottomSlider(
                systemName = systemName,
                conditionName = ConditionName(conditionName),
                startCaption = startCaption,
                endCaption = endCaption,
                min = min,
                max = max,
                step = step,
                stepContent = stepsContent
            )
        }

        is BottomInputHeightApiModel -> {
            // The three analytics fields are each optional and stay null when absent. The settings
            // are rebuilt from the nested API settings object.
            BottomInputHeight(
                systemName = systemName,
                conditionName = conditionName,
                analytics = analytics?.toAnalyticsModel(),
                analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
                unitSystemAnalytics = unitSystemAnalytics?.toAnalyticsModel(),
                settings = with(settings) {
                    BottomInputHeightSettings(
                        metric = metric.run {
                            // Metric height is a single item with its own default, min and max.
                            MetricHeightInput(
                                item = BottomInputSettingsItem(
                                    default = default,
                                    min = min,
                                    max = max
                                )
                            )
                        },
                        imperial = imperial.run {
                            // Imperial height is split into separate feet and inches items, and
                            // each has its own default and bounds. No conversion links the
                            // imperial items to the metric item; every value is taken as the
                            // server sends it.
                            ImperialHeightInput(
                                feetItem = BottomInputSettingsItem(
                                    default = feet.default,
                                    min = feet.min,
                                    max = feet.max
                                ),
                                inchesItem = BottomInputSettingsItem(
                                    default = inches.default,
                                    min = inches.min,
                                    max = inches.max
                                )
                            )
                        }
                    )
                }
            )
        }

        is BottomInputWeightApiModel -> {
            // The weight model has two subtypes. Current weight becomes CurrentWeight and desired
            // weight becomes TargetWeight, and both use the same settings shape.
            when (this) {
                is CurrentWeightApiModel -> {
                    CurrentWeight(
                        systemName = systemName,
                        conditionName = conditionName,
                        analytics = analytics?.toAnalyticsModel(),
                        analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
                        unitSystemAnalytics = unitSystemAnalytics?.toAnalyticsModel(),
                        settings = with(settings) {
                            // Metric and imperial weight are each one item. Neither is derived
                            // from the other, so a change to one range must be made on the server
                            // side for both.
                            BottomInputWeightSettings(
                                metric = BottomInputSettingsItem(
                                    default = metric.default,
                                    min = metric.min,
                                    max = metric.max
                                ),
                                imperial = BottomInputSettingsItem(
                                    default = imperial.default,
                                    min = imperial.min,
                                    max = imperial.max
                                )
                            )
                        }
                    )
                }

                is DesiredWeightApiModel -> {
                    // This branch is the same as the current-weight branch except for the target
                    // class.
                    TargetWeight(
                        systemName = systemName,
                        conditionName = conditionName,
                        analytics = analytics?.toAnalyticsModel(),
                        analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
                        unitSystemAnalytics = unitSystemAnalytics?.toAnalyticsModel(),
                        settings = with(settings) {
                            BottomInputWeightSettings(
                                metric = BottomInputSettingsItem(
                                    default = metric.default,
                                    min = metric.min,
                                    max = metric.max
                                ),
                                imperial = BottomInputSettingsItem(
                                    default = imperial.default,
                                    min = imperial.min,
                                    max = imperial.max
                                )
                            )
                        }
                    )
                }
            }
        }

        is BottomInputAgeApiModel -> {
            // The age input has no unitSystemAnalytics and a single settings item with no unit
            // split. Its arguments are named, so the min, max, default order here does not matter.
            BottomInputAge(
                conditionName = conditionName,
                systemName = systemName,
                analytics = analytics?.toAnalyticsModel(),
                analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
                settings = with(settings) {
                    BottomInputSettingsItem(
                        min = min,
                        max = max,
                        default = default
                    )
                }
            )
        }

        is BottomSpacerApiModel -> {
            // A spacer carries only its height into BottomSpace.
            BottomSpace(height = height)
        }
    }
}

/**
 * Both enum values are covered, with no else branch. Next maps to AlwaysCondition and
 * ShowAdditional maps to NeverCondition. ButtonMapper repeats this mapping inline for its own
 * enum.
 */
fun BottomButtonApiModel.ButtonAction.toActionType() = when (this) {
    BottomButtonApiModel.ButtonAction.Next -> MonetizationCondition.AlwaysCondition
    BottomButtonApiModel.ButtonAction.ShowAdditional -> MonetizationCondition.NeverCondition
}
