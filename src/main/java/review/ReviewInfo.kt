/*
 * Holds a review URL together with its review feature string.
 */
package review

class ReviewInfo(
    val reviewUrl: String,
    val reviewFeature: String,
)
