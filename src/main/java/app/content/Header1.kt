/*
 * A content block that holds one heading text and prints it as Header1(text=...).
 */
package app.content

data class Header1(
    val text: String
) : ContentBlock {
    override fun toString(): String {
        return "Header1(text=$text)"
    }
}
