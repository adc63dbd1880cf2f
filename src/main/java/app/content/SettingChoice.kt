/*
 * Models a selectable setting option in three kinds, primary, secondary and tertiary, which share
 * one constructor shape. Because the interface is sealed, a when over SettingChoice that covers
 * all three classes needs no else branch. They are plain classes, not data classes, so two choices
 * with equal fields still compare unequal and print with the default toString.
 */
package app.content

import app.monetization2.FlowScreen
import app.monetization2.MonetizationCondition

sealed interface SettingChoice: Selectable {

    /**
     * Each kind stores the condition and system name-value pairs as overriding properties, so
     * callers can read them without knowing which kind they hold.
     */
    val conditionValue: String
    val systemValue: String
    val conditionName: String
    val systemName: String

    class PrimaryChoice(
        val text: String,
        val primary: Boolean,
        action: MonetizationCondition,
        actions: ArrayList<Any>?,
        override val conditionName: String,
        override val conditionValue: String,
        override val systemName: String,
        override val systemValue: String,
        val subtitle: String?,
        val analytics: FlowScreen?,
        val unitSystemName: String?
    ): SettingChoice {
    }

    class SecondaryChoice(
        val text: String,
        val primary: Boolean,
        action: MonetizationCondition,
        actions: ArrayList<Any>?,
        override val conditionName: String,
        override val conditionValue: String,
        override val systemName: String,
        override val systemValue: String,
        val subtitle: String?,
        val analytics: FlowScreen?,
        val unitSystemName: String?
    ) : SettingChoice{
    }

    class TertiaryChoice(
        val text: String,
        val primary: Boolean,
        action: MonetizationCondition,
        actions: ArrayList<Any>?,
        override val conditionName: String,
        override val conditionValue: String,
        override val systemName: String,
        override val systemValue: String,
        val subtitle: String?,
        val analytics: FlowScreen?,
        val unitSystemName: String?
    ) : SettingChoice{
    }

}
