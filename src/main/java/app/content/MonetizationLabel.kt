/*
 * Content block pairing a resource name string with its label text.
 */
package app.content

data class MonetizationLabel(
    val resource: String,
    val text: String
) : ContentBlock
