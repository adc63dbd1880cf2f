/*
 * Progress content with a Long duration, an Int range, optional texts and a list of name-and-text
 * reviews.
 */
package app.content

data class ProgressContent(
    val text: String?,
    val description: String?,
    val duration: Long,
    val min: Int,
    val max: Int,
    val reviews: ArrayList<ReviewItem>
) {

    data class ReviewItem(
        val name: String,
        val text: String
    )
}
