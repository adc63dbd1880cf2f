/*
 * A content block that holds one heading text and prints it as Header3(text=...).
 */
package app.content

data class Header3(
    val text: String
) : ContentBlock {
    override fun toString(): String {
        return "Header3(text=$text)"
    }
}
