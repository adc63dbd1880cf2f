/*
 * Holds seven nullable values, each defaulting to null, so callers pass only those they need.
 */
package app.model2

class OptionalFields(
    val number: Int? = null,

    val enabled: Boolean? = null,

    val text: String? = null,

    val visible: Boolean? = null,

    val subtitle: String? = null,

    val selected: Boolean? = null,

    val tag: String? = null
)
