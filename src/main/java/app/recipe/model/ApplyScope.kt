/*
 * Maps whether a change applies once or for all to a string code.
 */
package app.recipe.model

enum class ApplyScope(
    val value: String
) {
    Once("FOR_ONE"),

    ForAll("FOR_ALL"),
}
