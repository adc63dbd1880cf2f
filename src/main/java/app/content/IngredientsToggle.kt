/*
 * A content block that pairs a title key and a selected flag with an ImageMultipleChoice
 * container.
 */
package app.content

data class IngredientsToggle(
    val titleKey: String,
    val isSelected: Boolean,
    val selectableContainer: ImageMultipleChoice
) : ContentBlock
