/*
 * Pairs whether a toggle is enabled with a count.
 */
package app.recipe.model

class ToggleState(val isEnabled: Boolean, val count: Int)
