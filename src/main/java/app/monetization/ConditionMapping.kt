/*
 * Maps a setting choice to condition or monetization-system data, returning null unless both the
 * name and value are non-blank; whitespace-only strings count as blank.
 */
package app.monetization

import app.content.SettingChoice
import app.monetization2.ConditionData
import app.monetization2.MonetizationSystemData

internal fun SettingChoice.toDescriptorOrNull(): ConditionData? {
    if (conditionName.isNotBlank() && conditionValue.isNotBlank()) return ConditionData(conditionName, conditionValue)
    return null
}

internal fun SettingChoice.toHeaderOrNull(): MonetizationSystemData? {
    if (systemName.isNotBlank() && systemValue.isNotBlank()) return MonetizationSystemData(systemName, systemValue)
    return null
}
