/*
 * Describes a conditional content block that wraps a list of cloud selections with an optional
 * analytics screen and user property. It is tagged "group" in polymorphic JSON. The analytics
 * fields go through the Optional serializers, and the condition is read from the key "field".
 * Equality, hashing and toString are written by hand over all five constructor properties.
 */
package app.content

import app.monetization2.ConditionName
import app.monetization2.FlowName
import app.monetization2.FlowScreen
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import selection.CloudSelection

@Serializable
    @OptIn(ExperimentalSerializationApi::class)
    @SerialName("group")
    class CloudContentGroup(
        val systemName: String?,
        @Serializable(with = OptionalFlowScreenSerializer::class)
        override val analytics: FlowScreen?,
        @Serializable(with = OptionalFlowNameSerializer::class)
        override val analyticsUserProperty: FlowName?,
        @SerialName("field")
        override val conditionName: ConditionName,
        val data: List<CloudSelection>,
    ) : ContentBlock, ConditionalItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloudContentGroup) return false

            if (systemName != other.systemName) return false
            if (analytics != other.analytics) return false
            if (analyticsUserProperty != other.analyticsUserProperty) return false
            if (conditionName != other.conditionName) return false
            // List equality is order sensitive and uses each CloudSelection's own equals.
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            // Nullable systemName, analytics and analyticsUserProperty each hash to 0 when null.
            // Each step computes 31 * result + next, so two groups equal under equals give the
            // same hash.
            var result = systemName.hashCode()
            result = 31 * result + analytics.hashCode()
            result = 31 * result + analyticsUserProperty.hashCode()
            result = 31 * result + conditionName.hashCode()
            result = 31 * result + data.hashCode()
            return result
        }

        override fun toString(): String {
            return "CloudContentGroup(" +
                "systemName=" + systemName +
                ", analytics=" + analytics +
                ", analyticsUserProperty=" + analyticsUserProperty +
                ", conditionName=" + conditionName +
                ", data=" + data +
                ")"
        }
    }
