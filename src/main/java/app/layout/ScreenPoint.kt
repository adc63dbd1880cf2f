/*
 * Immutable holder pairing a string id with a float width and height.
 */
package app.layout

class ScreenPoint(
    val id: String,
    val width: Float,
    val height: Float
)
