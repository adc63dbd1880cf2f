/*
 * One recipe preparation step, with its position for ordering and an optional image.
 */
package app.meal

data class PreparationStep(val position: Int, val description: String, val imageUrl: String?)
