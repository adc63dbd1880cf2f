package app.search

import java.util.ArrayList

/**
 * Title and description are lists of strings rather than single values.
 */
data class SearchItem(
    val id: String,
    val coverUrl: String?,
    val title: ArrayList<String>,
    val description: ArrayList<String>,
    val type: ContentType
)
