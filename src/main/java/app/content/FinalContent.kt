/*
 * Holds condition-dependent back and front images, a title, grid items and a graph-style flag.
 */
package app.content

import kotlinx.serialization.Serializable

@Serializable
data class FinalContent(
    val backImage: ConditionImage,
    val frontImage: ConditionImage,
    val title: String,
    val grid: List<GridItem>,
    val isLooseWeightGraph: Boolean,
)
