/*
 * Profile entry with a portion count and a nullable display name and image.
 */
package app.ingredients.model

class ProfileEntity(
    val portion: Int,
    val id: String,
    val name: String?,
    val imageUrl: String?,
    val profileId: String,
)
