/*
 * Describes a serializable slider with captions at both ends, an integer range and step, and
 * per-step content, shown under a condition. min, max and step are read through
 * StringToIntSerializer, and conditionName comes from the JSON key "field". The class writes its
 * own equals, hashCode and toString instead of being a data class. It keeps the two analytics
 * properties out of the constructor, so they are always null and never serialized.
 */
package app.content

import app.monetization2.ConditionName
import app.monetization2.FlowName
import app.monetization2.FlowScreen
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
    @OptIn(ExperimentalSerializationApi::class)
    class BottomSlider(
        val systemName: String?,
        @SerialName("field")
        override val conditionName: ConditionName,
        val startCaption: String,
        val endCaption: String,
        val min: @Serializable(with = StringToIntSerializer::class) Int,
        val max: @Serializable(with = StringToIntSerializer::class) Int,
        val step: @Serializable(with = StringToIntSerializer::class) Int,
        val stepContent: List<BottomSliderStepContent>,
    ) : Selectable, ConditionalItem {
        /**
         * Fixed to null, so equals and hashCode can leave it out without breaking their contract.
         */
        override val analytics: FlowScreen?
            get() = null

        override val analyticsUserProperty: FlowName?
            get() = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomSlider) return false

            if (systemName != other.systemName) return false
            if (conditionName != other.conditionName) return false
            if (startCaption != other.startCaption) return false
            if (endCaption != other.endCaption) return false
            if (min != other.min) return false
            if (max != other.max) return false
            if (step != other.step) return false
            if (stepContent != other.stepContent) return false

            return true
        }

        override fun hashCode(): Int {
            // A null systemName hashes to 0 through Kotlin's nullable hashCode. Each later field
            // is folded in as 31 * result + value, with the Int fields added directly.
            var result = systemName.hashCode()
            result = 31 * result + conditionName.hashCode()
            result = 31 * result + startCaption.hashCode()
            result = 31 * result + endCaption.hashCode()
            result = 31 * result + min
            result = 31 * result + max
            result = 31 * result + step
            result = 31 * result + stepContent.hashCode()
            return result
        }

        /**
         * conditionName is printed as a ConditionName rather than raw, so the string differs from
         * the stored value.
         */
        override fun toString(): String {
            // The two analytics entries always print as null.
            return "BottomSlider(" +
                "analytics=" + analytics +
                ", analyticsUserProperty=" + analyticsUserProperty +
                ", systemName=" + systemName +
                ", conditionName=" + conditionName +
                ", startCaption=" + startCaption +
                ", endCaption=" + endCaption +
                ", min=" + min +
                ", max=" + max +
                ", step=" + step +
                ", stepContent=" + stepContent +
                ")"
        }
    }
