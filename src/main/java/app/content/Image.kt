/*
 * A content block that wraps a single ImageSource and prints it as Image(image=...).
 */
package app.content

data class Image(
    val image: ImageSource
) : ContentBlock {
    override fun toString(): String {
        return "Image(image=$image)"
    }
}
