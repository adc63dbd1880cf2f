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
 * Nested whens have no else branch, so every API subtype must be listed; an added subtype breaks
 * compilation until it is mapped.
 */
fun MonetizationBottomContentApiModel.toBottomContentModel(): Selectable {
    return when (this) {
        is BottomButtonApiModel -> {
            when (this) {
                is BottomButtonApiModel.ButtonPrimaryApiModel -> {
                    // Missing optional strings become "" and a missing isSelected becomes false,
                    // so downstream code never sees null for these fields; label and tag stay
                    // nullable.
                    SettingChoice.PrimaryChoice(
                        text = this.text,
                        isSelected = this.isSelected ?: false,
                        action = this.action.toActionType(),
                        actionArgs = this.actionArgs?.map { it.toBottomContentModel() },
                        conditionName = this.conditionName ?: "",
                        unitSystem = this.unitSystem ?: "",
                        value = this.value ?: "",
                        description = this.description ?: "",
                        label = this.label,
                        analytics = this.analytics?.toAnalyticsModel(),
                        tag = this.tag
                    )
                }

                is BottomButtonApiModel.ButtonSecondaryApiModel -> {
                    // Same defaults as PrimaryChoice; only the SettingChoice subtype differs.
                    SettingChoice.SecondaryChoice(
                        text = this.text,
                        isSelected = this.isSelected ?: false,
                        action = this.action.toActionType(),
                        actionArgs = this.actionArgs?.map { it.toBottomContentModel() },
                        conditionName = this.conditionName ?: "",
                        unitSystem = this.unitSystem ?: "",
                        value = this.value ?: "",
                        description = this.description ?: "",
                        label = this.label,
                        analytics = this.analytics?.toAnalyticsModel(),
                        tag = this.tag
                    )
                }

                is BottomButtonApiModel.ButtonTextApiModel -> {
                    // A text button maps to TertiaryChoice with the same defaults as the other
                    // choices.
                    SettingChoice.TertiaryChoice(
                        text = this.text,
                        isSelected = this.isSelected ?: false,
                        action = this.action.toActionType(),
                        actionArgs = this.actionArgs?.map { it.toBottomContentModel() },
                        conditionName = this.conditionName ?: "",
                        unitSystem = this.unitSystem ?: "",
                        value = this.value ?: "",
                        description = this.description ?: "",
                        label = this.label,
                        analytics = this.analytics?.toAnalyticsModel(),
                        tag = this.tag
                    )
                }
            }
        }

        is BottomSliderApiModel -> {
            // Steps are collected in fixed order one to five; one is required, the rest are added
            // only when present. Example: one, two and four set gives a list of three, and four
            // follows two.
            val stepsContent = mutableListOf<BottomSliderStepContent>().apply {
                with(this@toBottomContentModel.stepsContent) {
                    add(element = BottomSliderStepContent(text = one.text, step = one.step))
                    // A null later step is skipped, not replaced, so list position may differ from
                    // the step field's own number.
                    if (two != null) add(
                        element = BottomSliderStepContent(
                            text = two.text,
                            step = two.step
                        )
                    )
                    if (three != null) add(
                        element = BottomSliderStepContent(
                            text = three.text,
                            step = three.step
                        )
                    )
                    if (four != null) add(
                        element = BottomSliderStepContent(
                            text = four.text,
                            step = four.step
                        )
                    )
                    if (five != null) add(
                        element = BottomSliderStepContent(
                            text = five.text,
                            step = five.step
                        )
                    )
                }
            }

            // The list built above replaces the API stepsContent; steps and stepsName pass through
            // unchecked against the list size.
            BottomSlider(
                isSelected = isSelected,
                conditionName = conditionName,
                value = value,
                steps = steps,
                stepsName = stepsName,
                progressColor = progressColor,
                progressOpacity = progressOpacity,
                stepsContent = stepsContent
            )
        }

        is BottomInputHeightApiModel -> {
            // Height settings carry both unit systems at once: centimetres for metric, feet plus
            // inches for imperial.
            BottomInputHeight(
                isSelected = isSelected,
                conditionName = conditionName,
                analytics = analytics?.toAnalyticsModel(),
                analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
                unitSystemAnalytics = unitSystemAnalytics?.toAnalyticsModel(),
                inputSettings = with(inputSettings) {
                    BottomInputHeightSettings(
                        metric = metric.run {
                            MetricHeightInput(
                                cm = BottomInputSettingsItem(
                                    defaultValue = defaultValue,
                                    min = min,
                                    max = max
                                )
                            )
                        },
                        imperial = imperial.run {
                            // Feet and inches get separate ranges; nothing here checks that each
                            // defaultValue falls between its min and max.
                            ImperialHeightInput(
                                feet = BottomInputSettingsItem(
                                    defaultValue = feet.defaultValue,
                                    min = feet.min,
                                    max = feet.max
                                ),
                                inches = BottomInputSettingsItem(
                                    defaultValue = inches.defaultValue,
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
            // Current and desired weight share one settings shape, kg and lb each with their own
            // range, but map to different model types.
            when (this) {
                is CurrentWeightApiModel -> {
                    CurrentWeight(
                        isSelected = isSelected,
                        conditionName = conditionName,
                        analytics = analytics?.toAnalyticsModel(),
                        analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
                        unitSystemAnalytics = unitSystemAnalytics?.toAnalyticsModel(),
                        inputSettings = with(inputSettings) {
                            // kg and lb ranges are copied as given; no conversion or consistency
                            // check links the two.
                            BottomInputWeightSettings(
                                kg = BottomInputSettingsItem(
                                    defaultValue = kg.defaultValue,
                                    min = kg.min,
                                    max = kg.max
                                ),
                                lb = BottomInputSettingsItem(
                                    defaultValue = lb.defaultValue,
                                    min = lb.min,
                                    max = lb.max
                                )
                            )
                        }
                    )
                }

                is DesiredWeightApiModel -> {
                    TargetWeight(
                        isSelected = isSelected,
                        conditionName = conditionName,
                        analytics = analytics?.toAnalyticsModel(),
                        analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
                        unitSystemAnalytics = unitSystemAnalytics?.toAnalyticsModel(),
                        inputSettings = with(inputSettings) {
                            // Same settings mapping as CurrentWeight; keep both in step.
                            BottomInputWeightSettings(
                                kg = BottomInputSettingsItem(
                                    defaultValue = kg.defaultValue,
                                    min = kg.min,
                                    max = kg.max
                                ),
                                lb = BottomInputSettingsItem(
                                    defaultValue = lb.defaultValue,
                                    min = lb.min,
                                    max = lb.max
                                )
                            )
                        }
                    )
                }
            }
        }

        is BottomInputAgeApiModel -> {
            // Age has a single range with no unit system, so there is no unitSystemAnalytics here.
            BottomInputAge(
                conditionName = conditionName,
                isSelected = isSelected,
                analytics = analytics?.toAnalyticsModel(),
                analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
                inputSettings = with(inputSettings) {
                    BottomInputSettingsItem(
                        min = min,
                        max = max,
                        defaultValue = defaultValue
                    )
                }
            )
        }

        is BottomSpacerApiModel -> {
            // Only the height is kept; a spacer has no selection or condition.
            BottomSpace(height = height)
        }
    }
}

/**
 * Shares the Next to Always, ShowAdditional to Never rule used in ButtonMapper.
 */
fun BottomButtonApiModel.ButtonAction.toActionType() = when (this) {
    BottomButtonApiModel.ButtonAction.Next -> MonetizationCondition.AlwaysCondition
    BottomButtonApiModel.ButtonAction.ShowAdditional -> MonetizationCondition.NeverCondition
}
