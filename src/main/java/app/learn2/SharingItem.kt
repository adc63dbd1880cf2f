/*
 * Holds what a share needs: a required link and optional images.
 */
package app.learn2

data class SharingItem(
    val shareImageUrl: String?,
    val completionBadgeUrl: String?,
    val shareLink: String,
)
