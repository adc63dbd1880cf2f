/*
 * Describes a text field by hint, default value, optional error and position.
 */
package app.recipe.model

import app.base.UiText

data class EditTextModel(
    val hint: UiText,
    val defaultValue: UiText.Simple,
    val error: UiText?,
    val position: Int
)
