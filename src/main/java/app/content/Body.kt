/*
 * Content block wrapping one text string; as a data class, equal text makes equal blocks.
 */
package app.content

data class Body(
    val text: String
) : ContentBlock
