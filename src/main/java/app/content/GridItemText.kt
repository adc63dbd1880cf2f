/*
 * A serializable grid item text with a default string, an optional condition name and placeholder,
 * a value map, an optional Int-keyed size map and a highlight flag. The generated equals is kept,
 * and hashCode and toString are overridden. Because placeholder, sizeCondition and highlight have
 * defaults, kotlinx.serialization accepts input that omits them.
 */
package app.content

import kotlinx.serialization.Serializable

import app.monetization2.ConditionName

@Serializable
data class GridItemText(
    val default: String,
    val conditionName: String?,
    val placeholder: String? = null,
    val value: Map<String, String>,
    val sizeCondition: Map<Int, String>? = null,
    val highlight: Boolean = false,
) {
    // Хеш считается в порядке полей из toString, а не из конструктора
    override fun hashCode(): Int {
        // All six constructor fields are mixed in, so objects that the generated equals finds
        // equal still get equal hashes. A null optional field adds 0 at its step.
        var result = default.hashCode()
        result = result * 31 + (conditionName?.hashCode() ?: 0)
        result = result * 31 + value.hashCode()
        result = result * 31 + (sizeCondition?.hashCode() ?: 0)
        result = result * 31 + highlight.hashCode()
        result = result * 31 + (placeholder?.hashCode() ?: 0)
        return result
    }

    /**
     * A null conditionName prints as null. Otherwise the raw string is wrapped in ConditionName
     * before it is printed.
     */
    override fun toString() =
        "GridItemText(" +
            "default=$default, " +
            "conditionName=" + (conditionName?.let { ConditionName(it) }) + "," +
            " value=$value," +
            " sizeCondition=$sizeCondition," +
            " highlight=$highlight," +
            " placeholder=$placeholder" +
            ")"
}
