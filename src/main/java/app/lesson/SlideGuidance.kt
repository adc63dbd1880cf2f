/*
 * Pairs a Guidance value with a Slide in one holder.
 */
package app.lesson

import app.guidance.Guidance

class SlideGuidance(
    val guidance: Guidance,
    val slide: Slide,
)
