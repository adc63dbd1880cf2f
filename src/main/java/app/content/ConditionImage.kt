/*
 * Maps string keys to string values for one condition, named under the JSON key "field", with
 * hand-written equality and hashing over both properties.
 */
package app.content

import app.monetization2.ConditionName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ConditionImage(
    @SerialName("field")
    val conditionName: String,
    val values: LinkedHashMap<String, String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionImage) return false

        if (conditionName != other.conditionName) return false
        // Map equality ignores insertion order. Two instances with the same entries in different
        // orders are therefore equal, even though each LinkedHashMap iterates them differently.
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conditionName.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    /**
     * Prints conditionName as a ConditionName rather than raw.
     */
    override fun toString(): String {
        return "ConditionImage(" +
            "conditionName=" + ConditionName(conditionName) +
            ", values=" + values +
            ")"
    }
}
