/*
 * Value-compared record holding an id plus nullable audio and cover URL strings.
 */
package app.model.entity

data class GaldaRaEntity(
    val id: String,
    val audioUrl: String?,
    val coverUrl: String?
)
