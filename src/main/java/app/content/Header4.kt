/*
 * A content block that holds one heading text and prints it as Header4(text=...).
 */
package app.content

data class Header4(
    val text: String
) : ContentBlock {
    override fun toString(): String {
        return "Header4(text=$text)"
    }
}
