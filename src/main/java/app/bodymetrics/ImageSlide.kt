/*
 * Pairs a slide id with an array of image ints and a duration.
 */
package app.bodymetrics

class ImageSlide(val id: Int, val images: Array<Int>, val durationMs: Long)
