package app.content

import kotlinx.serialization.Serializable

/**
 * A single grid item
 *
 * @property title the title of this item.
 * @property icon the icon of this item, if any.
 * @property text the text of this item.
 */
@Serializable
data class GridItem(
    val title: String,
    val icon: String?,
    val text: GridItemText,
)
