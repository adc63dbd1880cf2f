/*
 * Content block whose only field is an Int height.
 */
package app.content

data class Spacer(
    val height: Int
) : ContentBlock
